package com.github.d925529.apidoc.annotation;

import com.github.d925529.apidoc.ApiHttpMethod;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口的方法级别请求Method注解
 * <p>
 * 控制器，方法上定义
 */
@Target( ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
public @interface ApiMethod {

    /**
     * 方法标题
     *
     * @return
     */
    String title();

    /**
     * 方法说明
     *
     * @return
     */
    String[] description() default {""};

    /**
     * 接口路径，带类路径
     *
     * @return
     */
    String path();

    /**
     * 接口请求方式
     *
     * @return
     */
    ApiHttpMethod method();

    /**
     * 是否废弃
     *
     * @return
     */
    boolean disabled() default false;

    /**
     * 是否是公共接口
     * 默认是公共类
     * 记录接口所属
     *
     * @return
     */
    boolean common() default true;

    /**
     * 当前方法影响到的 请求、返回体是所属的版本
     * 仅仅只是一个说明，不是用于接口重定向使用
     *
     * @return
     */
    String version() default "";
}

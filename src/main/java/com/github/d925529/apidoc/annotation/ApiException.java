package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 比如资源不存在的时候，可能要写一些这样的接口，用来标识该接口可能出现的异常情况
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
@Repeatable($ApiExceptions.class)
public @interface ApiException {

    /**
     * 当前异常的描述
     *
     * @return
     */
    String[] description() default {""};

    /**
     * 异常code
     *
     * @return 字符串形式，由开发者约定
     */
    String code() default "";

    /**
     * 是否是弃用接口，默认不是
     *
     * @return
     */
    boolean disabled() default false;

    /**
     * 当前类中标记的接口所属的版本
     * 仅仅只是一个说明，不是用于代码流程控制使用
     *
     * @return
     */
    String version() default "";

}

package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口的方法级别版本差异化的请求参数
 * 注意:控制器，方法上定义
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
@Repeatable($ApiParams.class)
public @interface ApiParam {

    /**
     * name
     *
     * @return
     */
    String name();

    /**
     * title
     *
     * @return
     */
    String title();

    /**
     * 描述
     *
     * @return
     */
    String[] description() default {""};

    /**
     * 是否必填
     *
     * @return
     */
    boolean required() default true;

    /**
     * 是否弃用
     *
     * @return
     */
    boolean disabled() default false;

    /**
     * 参数类型，原始类型
     * 注意: 参数类型，最好不要用Object.class
     *
     * @return
     */
    Class<?> type();

    /**
     * 元素类型，用于标记集合或者数组或链表等其他成员时的真实类型
     *
     * @return
     */
    Class<?> elementType() default byte.class;

    /**
     * 参数内部的MAP
     *
     * @return
     */
    ApiMap[] maps() default {};

    /**
     * 当前方法标记的参数所属的版本
     * 仅仅只是一个说明，不是用于接口重定向使用
     *
     * @return
     */
    String version() default "";
}

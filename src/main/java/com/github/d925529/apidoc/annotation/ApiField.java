package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ApiField注释
 * 用于标记一个类字段
 * <p>
 * 字段上添加的注解
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
public @interface ApiField {

    /**
     * 字段名称
     *
     * @return
     */
    String value() default "";

    /**
     * 字段描述
     *
     * @return
     */
    String[] description() default {""};

    /**
     * 当前字段是否已经被废弃，默认不是
     *
     * @return
     */
    boolean disabled() default false;

    /**
     * 接口参数是否必填，默认必填
     *
     * @return
     */
    boolean required() default true;

    /**
     * 标记该参数是否已经废弃，默认不废弃
     *
     * @return
     */
    boolean deprecated() default false;


    /**
     * 元素类型，用于标记集合或者数组时的真实类型
     *
     * @return
     */
    Class<?> elementType() default byte.class;

    /**
     * 当前字段所属的版本
     * 仅仅只是一个说明，不是用于接口重定向使用
     *
     * @return
     */
    String version() default "";

    /**
     * 表结构描述，用于对接口参数或者类字段
     *
     * @return
     */
    ApiMap[] maps() default {};
}

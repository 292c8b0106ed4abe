/*
 * Describes one field at the third level of the nested field tree: it is the element type of
 * ApiMap2.maps() and its own maps() holds ApiMap4 entries, keeping the fixed chain that stands in
 * for self-nesting, which Java annotations do not allow.
 */
package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Its elements are listed in a different order from ApiMap2, with maps() last, which changes
 * nothing for users because annotation values are always given by element name.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
public @interface ApiMap3 {
    /**
     * 字段参数名称
     *
     * @return
     */
    String name();

    /**
     * 标题（字段说明）
     *
     * @return
     */
    String title();

    /**
     * 参数描述
     *
     * @return
     */
    String[] description() default {""};

    /**
     * 是否必填参数
     *
     * @return
     */
    boolean required() default true;

    /**
     * 参数(字段)类型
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
     * 当前参数是否已经被废弃，默认不是
     *
     * @return
     */
    boolean disabled() default false;

    /**
     * 当前参数版本
     * 仅仅只是一个说明，不是用于接口重定向使用
     *
     * @return
     */
    String version() default "";

    /**
     * 本字段下面的子字段
     *
     * @return
     */
    ApiMap4[] maps() default {};
}

package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口之响应
 * 控制器方法上定义
 */
@Target({ElementType.METHOD})
@Retention(value = RetentionPolicy.CLASS)
@Documented
@Inherited
public @interface ApiReturn {

    /**
     * 接口类型的说明
     *
     * @return
     */
    String[] description() default {""};

    /**
     * 接口类型,对应的类对象或者接口对象
     *
     * @return
     */
    Class<?> type();

    /**
     * 接口数据类型，用于标记集合或者数组或链表等其他成员时的真实类型
     *
     * @return
     */
    Class<?> elementType() default byte.class;


    /**
     * 数据表结构的静态描述
     *
     * @return
     */
    ApiMap[] maps() default {};

    /**
     * 当前返回参数版本
     * 仅仅只是一个说明，不是用于接口重定向使用
     *
     * @return
     */
    String version() default "";
}

package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口的基本注解注释
 * <p>
 * 控制器上定义
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
public @interface Api {

    /**
     * 当前controller的Title
     *
     * @return
     */
    String title();

    /**
     * 当前controller的描述，一般用于说明通用的一些接口使用细节
     *
     * @return
     */
    String[] description() default {""};

    /**
     * 若不定义，则默认就是controller定义的请求映射
     *
     * @return
     */
    String path() default "";

    /**
     * 若不定义，则默认就是controller定义的类名小写（第一个字母）
     *
     * @return
     */
    String group() default "";

    /**
     * 是否是弃用接口，默认不是
     *
     * @return
     */
    boolean disabled() default false;

    /**
     * 当前类中标记的接口所属的版本
     * 仅仅只是一个说明，不是用于接口重定向使用
     *
     * @return
     */
    String version() default "";
}

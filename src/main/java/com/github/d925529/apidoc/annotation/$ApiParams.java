package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口的方法级别版本差异化的请求参数注解接口，多个时用该接口
 * 控制器，方法上定义
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
public @interface $ApiParams {

    /**
     * 方法上定义的接口参数（支持版本）
     *
     * @return
     */
    ApiParam[] value();

}

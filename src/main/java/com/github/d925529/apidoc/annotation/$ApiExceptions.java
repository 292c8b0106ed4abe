package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 比如资源不存在的时候，可能要写一些这样的接口，用来标识该接口可能出现的异常情况，多个时用该接口
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@Documented
@Inherited
public @interface $ApiExceptions {

    /**
     * 作用在方法上的异常说明
     *
     * @return
     */
    ApiException[] value();

}

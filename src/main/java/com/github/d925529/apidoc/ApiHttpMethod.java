package com.github.d925529.apidoc;

/**
 * 接口的请求方式
 * <p>
 * 用于 {@link com.github.d925529.apidoc.annotation.ApiMethod#method()}
 */
public enum ApiHttpMethod {
    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE,
    OPTIONS,
    TRACE
}

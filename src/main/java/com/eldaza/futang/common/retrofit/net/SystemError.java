/*
 * Numeric codes for client-side failures that SystemExceptionHandler stores in
 * SystemException.code, plus a nested table of HTTP status numbers.
 */
package com.eldaza.futang.common.retrofit.net;

/**
 * 系统错误状态码
 */


public class SystemError {
    /**
     * Set for Gson and org.json parse failures.
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * Set for ConnectException.
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * Shared by Retrofit HttpException and SocketTimeoutException, so the two cannot be told apart
     * by code.
     */
    public static final int HTTP_ERROR = 1003;

    public static final int SSL_ERROR = 1005;

    /**
     * 其他未定义错误
     */
    public static final int UNKNOWN = 10000;
    /**
     * 网络中断
     */
    public static final int NETWORK_CONNECT = 10009;

    /**
     * Standard HTTP status numbers, visible only within this package.
     */
    static class HttpStatus {

        /**
         * 未授权 认证不通过，用于显式地拒绝。一般用于登录检查时
         */
        public static final int UNAUTHORIZED = 401;

        /**
         * 服务器拒绝访问 登录访问权限不够、因网站黑名单被阻止等
         */
        public static final int FORBIDDEN = 403;

        /**
         * 未找到服务
         */
        public static final int NOT_FOUND = 404;

        /**
         * 服务器超时
         */
        public static final int REQUEST_TIMEOUT = 408;

        /**
         * 网关超时
         */
        public static final int GATEWAY_TIMEOUT = 504;

        /**
         * 网关错误
         */
        public static final int BAD_GATEWAY = 502;

        /**
         * 服务不可用
         */
        public static final int SERVICE_UNAVAILABLE = 503;

        /**
         * 内部服务错误
         */
        public static final int INTERNAL_SERVER_SystemError = 500;
    }

}

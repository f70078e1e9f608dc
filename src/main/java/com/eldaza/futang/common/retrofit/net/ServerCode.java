package com.eldaza.futang.common.retrofit.net;

/**
 * 服务器返回的状态码
 */

public class ServerCode {

    /**
     * 服务器返回数据的时候，返回码为0,表示返回成功
     */
    public final static int CODE_SUCCESS = 0;
    /**
     * 服务器返回数据时，已在其他设备登录
     */
    public final static int CODE_LOGIN_BY_OTHER_CLIENT = 104;
    /**
     * 服务器返回数据时，401，未授权
     */
    public final static int CODE_LOGIN_BY_OTHER_CLIENT_401 = 401;
    /**
     * 服务器返回数据时，返回码106，需要结束应用
     */
    public final static int CODE_FINISH_APP = 106;

}

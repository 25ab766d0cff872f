package com.yy.base.base_network;

/**
 * The server's answer to a request: its code (1000 or 0 success), message and data. The data is
 * text, a number, a list or a map, as the answer's JSON holds it.
 */
public class NetWordResult {
    private int code;
    private String message;
    private Object data;

    public NetWordResult() {
    }

    public NetWordResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    /**
     * Two codes count as success. Anything else, including NetWorkCallBack.NETWORK_ERROR (-1),
     * goes to onFail.
     */
    public boolean isSuccess() {
        return code == 1000 || code == 0;
    }
}

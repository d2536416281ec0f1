package com.lorrenia.mgps.dto;

/**
 * Answer of the configuration endpoints: code, message and payload.
 */
public class ResponseModel<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

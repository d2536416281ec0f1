package com.lorrenia.mgps.dto;

/**
 * An account endpoint's answer: error 0 means success, msg tells why not, data is the payload.
 */
public class AccountResultMainBean<T> {
    private int error;
    private String msg;
    private T data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

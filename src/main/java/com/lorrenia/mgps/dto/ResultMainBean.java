package com.lorrenia.mgps.dto;

/**
 * A game endpoint's answer: code, message and payload.
 */
public class ResultMainBean<T> {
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

package com.lorrenia.mgps.dto;

/**
 * An account endpoint's answer: error 0 means success, data is the payload.
 */
public class AccountResultMainBean<T> {
    private int error;
    private T data;

    public int getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}

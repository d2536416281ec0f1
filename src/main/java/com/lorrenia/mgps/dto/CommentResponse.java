/*
 * Wraps a payload of any type in one data field, read through getData.
 */
package com.lorrenia.mgps.dto;

public class CommentResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}

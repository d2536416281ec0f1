package com.lorrenia.mgps.dto;

/** A forum endpoint's answer: code (0 for success), message and payload. */
public class ForumResponse<T> {
    public int code;
    public String msg;
    public T data;
}

package com.lorrenia.mgps.dto;

/**
 * Body of the game endpoints: who asks, from which app version, and the call's own arguments.
 */
public class CommonRequestBean<T> {
    public String uid;
    public String token;
    public String version;
    public T args;
}

package com.lorrenia.mgps.dto;

/** Asks for one page of the user's own comments. */
public class CommentSelfRequestBean {
    public String uid;
    public String token;
    public int page;
}

package com.lorrenia.mgps.dto;

public class CommentResponse<T> {
}

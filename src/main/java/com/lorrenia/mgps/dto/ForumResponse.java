package com.lorrenia.mgps.dto;

public class ForumResponse<T> {
}

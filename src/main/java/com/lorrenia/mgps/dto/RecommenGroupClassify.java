package com.lorrenia.mgps.dto;

/** A class of the recommended groups. */
public class RecommenGroupClassify {
    public String name;
}

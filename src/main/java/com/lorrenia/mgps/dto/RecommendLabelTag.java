package com.lorrenia.mgps.dto;

/** A label (or a group's post type) as a tab: its id and name. */
public class RecommendLabelTag {
    public int id;
    public String name;
}

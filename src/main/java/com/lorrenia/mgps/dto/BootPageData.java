package com.lorrenia.mgps.dto;

/**
 * One start-up page: its picture.
 */
public class BootPageData {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}

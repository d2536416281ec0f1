package com.lorrenia.mgps.dto;

/**
 * One start-up page: its picture and where tapping it leads.
 */
public class BootPageData {
    private String img_url;
    private String jump_url;

    public String getImg_url() {
        return img_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}

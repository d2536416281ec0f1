package com.lorrenia.mgps.dto;

public class ForumBannerBean {
    public static class ForumBannerDataBannerBean {
    }

    public static class ForumBannerRequestBean {
    }
}

package com.lorrenia.mgps.dto;

/** One banner of the forum's home. */
public class ForumBannerBean {
    public String title;
    public String img;

    public static class ForumBannerDataBannerBean {
        public java.util.List<ForumBannerBean> banner;
    }

    public static class ForumBannerRequestBean {
    }
}

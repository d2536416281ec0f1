/*
 * An outer holder whose one nested type carries only a post title.
 */
package com.lorrenia.mgps.dto;

public class ForumBean {
    public static class ForumPostsBean {
        public String title;
    }
}

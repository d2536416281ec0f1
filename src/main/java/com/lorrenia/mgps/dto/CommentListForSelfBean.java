/*
 * Holds one answer's list of the user's comments, each of which exposes only its text content.
 */
package com.lorrenia.mgps.dto;

import java.util.List;

/** The user's own comments. */
public class CommentListForSelfBean {
    private List<Comment> list;

    public List<Comment> getList() {
        return list;
    }

    public static class Comment {
        private String content;

        public String getContent() {
            return content;
        }
    }
}

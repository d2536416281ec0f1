/*
 * Groups the forum's data shapes as nested static types, most of which declare no fields. The four
 * that do are ForumGroup, its subclass ForumGroupIndex, and the two recommendation answers that
 * the forum home reads from the server and from its saved JSON cache. All fields are public, so
 * values are read and written directly, with no getters.
 */
package com.lorrenia.mgps.dto;

import java.util.List;

public class ForumData {
    public static class ForumCommentDeleteData {
    }

    public static class ForumCommentReplyData {
    }

    public static class ForumCommentReplyDeleteData {
    }

    public static class ForumCommentReplyReplyData {
    }

    public static class ForumForumTopicData {
    }

    /** A group as its home and page show it. */
    public static class ForumGroup {
        public String name;
        public String icon;
    }

    /** A group's page: its head, and the post types it lists its posts by. */
    public static class ForumGroupIndex extends ForumGroup {
        public String intro;
        public int fans_num;
        public int posts_num;
        /**
         * Reuses the label tag shape, an id and a name, for each of the group's post types.
         */
        public List<RecommendLabelTag> types;
    }

    public static class ForumPostsBestData {
    }

    public static class ForumPostsCommentData {
    }

    public static class ForumPostsData {
    }

    public static class ForumPostsDeleteData {
    }

    public static class ForumPostsFavoritesData {
    }

    public static class ForumPostsHelpSolveData {
    }

    public static class ForumPostsPraiseData {
    }

    public static class ForumPostsReportData {
    }

    public static class ForumProfileCommentData {
    }

    public static class ForumProfileMessageData {
    }

    public static class ForumProfileMessageReplyData {
    }

    public static class ForumProfilePostsData {
    }

    public static class ForumResult {
    }

    public static class ForumSearchIndexData {
    }

    public static class ForumSearchQueryData {
    }

    public static class ForumUserFavoritesDatas {
    }

    public static class GroupFans {
    }

    public static class HomepageRecommendGroup {
        /**
         * Drawn by the home as icon-over-name items; the home treats a null list as empty.
         */
        public List<ForumGroup> list;
        /**
         * Drawn by the home as a row of plain text entries, one per class name.
         */
        public List<RecommenGroupClassify> classify;
    }

    /** Labels (is_hot 1: the common hot ones, as the user follows none) and the posts asked for. */
    public static class HomepageRecommendLabel {
        public int is_hot;
        public List<RecommendLabelTag> tags;
        /**
         * Saved in the home's cache along with the tags, but the home builds its tabs from the
         * tags alone.
         */
        public List<ForumBean.ForumPostsBean> list;
    }

    public static class MyForumMain {
    }
}

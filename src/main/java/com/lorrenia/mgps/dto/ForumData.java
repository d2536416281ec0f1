package com.lorrenia.mgps.dto;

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

    public static class ForumGroupIndex {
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
    }

    public static class HomepageRecommendLabel {
    }

    public static class MyForumMain {
    }
}

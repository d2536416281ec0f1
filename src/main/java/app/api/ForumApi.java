package app.api;

import com.lorrenia.mgps.dto.EmptyMessage;
import com.lorrenia.mgps.dto.ForumBean;
import com.lorrenia.mgps.dto.ForumData;
import com.lorrenia.mgps.dto.ForumResponse;
import com.lorrenia.mgps.dto.GroupListBean;
import com.lorrenia.mgps.dto.LabelBean;
import com.lorrenia.mgps.dto.MainLabelBean;
import com.lorrenia.mgps.dto.RecommendLabelTag;
import com.lorrenia.mgps.dto.Response;
import com.lorrenia.mgps.dto.ResultResMainBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * BBS论坛
 */
public interface ForumApi {

    // 获取论坛首页推荐板块
    @Headers({"Connection:close"})
    @GET("/group/forum/welcome/getHomepageRecommendGroup")
    Call<ForumResponse<ForumData.HomepageRecommendGroup>> getHomepageRecommendGroup(
            @Query("uid") String uid,
            @Query("token") String token
    );

    // 获取板块粉丝
    @GET("/group/forum/forum/getGroupFans")
    Call<ForumResponse<ForumData.GroupFans>> getGroupFans(
            @Query("fid") int fid,
            @Query("page") int page,
            @Query("uid") String uid,
            @Query("token") String token
    );

    // 加入板块
    @GET("/group/forum/forum/joinGroup")
    Call<ForumResponse<ForumData.HomepageRecommendLabel>> joinGroup(
            @Query("fid") int fid,
            @Query("uid") String uid,
            @Query("token") String token
    );

    // 退出板块
    @GET("/group/forum/forum/exitGroup")
    Call<ForumResponse<ForumData.HomepageRecommendLabel>> exitGroup(
            @Query("fid") int fid,
            @Query("uid") String uid,
            @Query("token") String token
    );

    // 获取首页推荐标签内容
    @GET("/group/forum/welcomev35/getHomepageRecommendLabel")
    @Headers({"Connection:close"})
    Call<ForumResponse<ForumData.HomepageRecommendLabel>> getHomepageRecommendLabel(
            @Query("gid") int gid,
            @Query("page") int page,
            @Query("uid") String uid,
            @Query("token") String token
    );

    // 按类型获取板块帖子
    @GET("/group/forum/forum/getPostByType")
    Call<ForumResponse<ForumData.HomepageRecommendLabel>> getPostByType(
            @Query("fid") int fid,
            @Query("type") int type,
            @Query("page") int page,
            @Query("orderBy") int orderBy,
            @Query("limit") int limit,
            @Query("uid") String uid,
            @Query("token") String token
    );

    // 获取板块详情信息
    @GET("/group/forum/forumv34/getForumGroupIndex")
    Call<ForumResponse<ForumData.ForumGroupIndex>> getForumGroupIndex(
            @Query("fid") int fid,
            @Query("uid") String uid,
            @Query("token") String token
    );

    // 帖子详情信息
    @GET("/group/posts/detail")
    Call<ForumResponse<ForumData.ForumPostsData>> getPostDetail(
            @Query("pid") int pid,
            @Query("limit") int limit,
            @Query("see_lz") int see_lz,
            @Query("comment_order") String comment_order,
            @Query("uid") int uid,
            @Query("token") String token,
            @Query("device_id") String device_id,
            @Query("from") String from,
            @Query("position") String position
    );

    // 帖子详情信息（不带用户信息）
    @GET("/group/posts/detail")
    Call<ForumResponse<ForumData.ForumPostsData>> getPostDetailPublic(
            @Query("pid") int pid,
            @Query("limit") int limit,
            @Query("see_lz") int see_lz,
            @Query("comment_order") String comment_order,
            @Query("device_id") String device_id,
            @Query("from") String from,
            @Query("position") String position
    );

    // 帖子 评论 分页数据
    @GET("/group/posts/detail_comments")
    Call<ForumResponse<ForumData.ForumPostsData>> getPostDetailComments(
            @Query("pid") int pid,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("see_lz") int see_lz,
            @Query("comment_order") String comment_order,
            @Query("uid") int uid,
            @Query("token") String token,
            @Query("device_id") String device_id,
            @Query("from") String from,
            @Query("position") String position
    );

    // 帖子 评论 分页数据
    @GET("/group/posts/detail_comments")
    Call<ForumResponse<ForumData.ForumPostsData>> getPostDetailCommentsPublic(
            @Query("pid") int pid,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("see_lz") int see_lz,
            @Query("comment_order") String comment_order,
            @Query("device_id") String device_id,
            @Query("from") String from,
            @Query("position") String position
    );

    // 回复帖子评论
    @FormUrlEncoded
    @POST("/group/comment/reply")
    Call<ForumResponse<ForumData.ForumCommentReplyData>> replyComment(
            @FieldMap Map<String, String> params
    );

    // 回复他人评论
    @FormUrlEncoded
    @POST("/group/comment/reply")
    Call<ForumResponse<ForumData.ForumCommentReplyReplyData>> replyCommentReply(
            @FieldMap Map<String, String> params
    );

    // 删除评论
    @FormUrlEncoded
    @POST("/group/comment/delete")
    Call<ForumResponse<ForumData.ForumCommentDeleteData>> deleteComment(@FieldMap Map<String, String> params);

    // 删除帖子
    @FormUrlEncoded
    @POST("/forum/posts/delete")
    Call<ForumResponse<ForumData.ForumPostsDeleteData>> deletePost(@FieldMap Map<String, String> params);

    //删除回复下的回复
    @FormUrlEncoded
    @POST("/group/comment/reply_delete")
    Call<ForumResponse<ForumData.ForumCommentReplyDeleteData>> deleteCommentReply(@FieldMap Map<String, String> params);

    // 获取个人评论数据
    @GET("/forum/profile/comment")
    Call<ForumResponse<List<ForumData.ForumProfileCommentData>>> getProfileComments(
            @Query("uid") int uid,
            @Query("token") String token,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("device_id") String device_id
    );

    // 举报帖子
    @FormUrlEncoded
    @POST("/forum/posts/report")
    Call<ForumResponse<ForumData.ForumPostsReportData>> reportPost(
            @FieldMap Map<String, String> params
    );

    // 设置精品
    @FormUrlEncoded
    @POST("/group/posts/best")
    Call<ForumResponse<ForumData.ForumPostsBestData>> setPostBest(@FieldMap Map<String, String> params);

    // 设置置顶
    @GET("/group/posts/detail/setFirstPost")
    Call<ForumResponse<ForumData.ForumResult>> setFirstPost(@Query("pid") int pid, @Query("uid") String uid, @Query("token") String token);

    // 设置禁言
    @FormUrlEncoded
    @POST("/group/posts/post_gag")
    Call<ForumResponse<ForumData.ForumResult>> setPostGag(@FieldMap Map<String, String> params);

    // 板块标签
    @GET("/group/forum/tag/tagIndexBase")
    Call<ResultResMainBean<MainLabelBean>> getTagIndexBase(@Query("uid") String uid, @Query("tag_id") int tag_id, @Query("fid") int fid, @Query("tag_name") String tag_name);

    // 标签下的帖子
    @GET("/group/forum/tag/tagIndexPost")
    Call<ResultResMainBean<List<ForumBean.ForumPostsBean>>> getTagIndexPost(
            @Query("uid") String uid, @Query("tag_id") int tag_id,
            @Query("page") int page, @Query("limit") int limit, @Query("type") int type, @Query("order") String order,
            @Query("token") String token, @Query("fid") String fid
    );

    // 关注标签
    @GET("/group/forum/tag/userFocusTag")
    Call<ResultResMainBean<EmptyMessage>> focusTag(
            @Query("uid") String uid,
            @Query("tag_id") String tag_id,
            @Query("type") int type
            , @Query("tag_name") String tag_name
    );

    // 获取标签
    @GET("/group/posts/forum_tags")
    Call<ResultResMainBean<List<LabelBean>>> getForumTags(
            @Query("uid") String uid,
            @Query("tag_name") String tag_name,
            @Query("type") int type
    );

    // 按名称搜索标签
    @GET("/group/posts/forum_tags/search")
    Call<ResultResMainBean<List<LabelBean>>> searchForumTags(
            @Query("tag_name") String tag_name
    );

    // 搜索指定版块下标签
    @GET("/group/posts/forum_group")
    Call<ResultResMainBean<GroupListBean>> getForumGroup(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("tag_id") String tag_id,
            @Query("tag_name") String tag_name
    );

    // 添加标签
    @GET("/group/posts/detail/addPostTag")
    Call<ForumResponse<ForumData.HomepageRecommendLabel>> addPostTag(
            @Query("pid") int pid,
            @Query("post_type") int post_type,
            @Query("tagid_list") String tagid_list,
            @Query("uid") String uid,
            @Query("token") String token
    );


    // 点赞、取消点赞
    @FormUrlEncoded
    @POST("/forum/posts/praise")
    Call<ForumResponse<ForumData.ForumPostsPraiseData>> praisePost(
            @FieldMap Map<String, String> params
    );

    // 发表帖子
    @Multipart
    @POST("/group/posts/submitv34")
    Call<ResultResMainBean<Response>> submitPost(
            @PartMap Map<String, RequestBody> params,
            @Part List<MultipartBody.Part> partList
    );

    // 获取发帖提示文字
    @GET("/group/posts/submitv34/postTipsText")
    Call<ResultResMainBean<String>> getPostTipsText(@Query("post_type") int post_type);

    // 获取发帖初始化信息
    @GET("/group/posts/submitv34/initPostExtra")
    Call<ResultResMainBean<Response>> getInitPostExtra(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("post_type") int post_type
    );

    // 获取当前标签
    @GET("/group/posts/detail/showRemoveTagList")
    Call<ForumResponse<List<RecommendLabelTag>>> getShowRemoveTagList(
            @Query("pid") int pid,
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("post_type") int post_type
    );

    // 获取可添加标签
    @GET("/group/posts/detail/showAddTagList")
    Call<ForumResponse<List<RecommendLabelTag>>> getShowAddTagList(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("post_type") int post_type
    );

    // 移除标签
    @GET("/group/posts/detail/removePostTag")
    Call<ForumResponse<ForumData.HomepageRecommendLabel>> removePostTag(
            @Query("pid") int pid,
            @Query("post_type") int post_type,
            @Query("tagid_list") String tagid_list,
            @Query("uid") String uid,
            @Query("token") String token
    );

    // 发表评论
    @Multipart
    @POST("/group/posts/comment")
    Call<ForumResponse<ForumData.ForumPostsCommentData>> submitPostComment(
            @PartMap Map<String, RequestBody> params,
            @Part List<MultipartBody.Part> partList
    );

    // 搜索配置接口
    @GET("/forum/search/search_index")
    Call<ForumResponse<ForumData.ForumSearchIndexData>> getSearchIndex(@Query("device_id") String device_id);

    // 搜索结果
    @GET("/forum/search/search_query")
    Call<ForumResponse<ForumData.ForumSearchQueryData>> searchForumQuery(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("keyword") String keyword,
            @Query("device_id") String device_id
    );

    // 搜索板块
    @GET("/forum/search/search_query/group_search")
    Call<ForumResponse<ForumData.ForumSearchQueryData>> searchGroupQuery(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("keyword") String keyword,
            @Query("device_id") String device_id,
            @Query("fid") int fid
    );

    // 分享
    @FormUrlEncoded
    @POST("/user/share")
    Call<ForumResponse<ForumData.ForumResult>> shareUser(@FieldMap Map<String, String> params);

    // 帮助解决
    @FormUrlEncoded
    @POST("/forum/posts/help_solvev34")
    Call<ForumResponse<ForumData.ForumPostsHelpSolveData>> submitHelpSolve(
            @FieldMap Map<String, String> params
    );

    // 获取话题详情
    @GET("/forum/forum/topic_detail")
    Call<ForumResponse<ForumData.ForumForumTopicData>> getTopicDetail(
            @Query("tid") int tid,
            @Query("uid") int uid,
            @Query("token") String token,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("device_id") String device_id
    );

    // 获取我的板块
    @GET("/group/forum/My_forum/myForumMain")
    Call<ForumResponse<ForumData.MyForumMain>> getMyForumMain(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("page") int page,
            @Query("limit") int limit
    );

    // 获取收藏列表
    @GET("/user/favoritev35/get_favorites_list")
    Call<ForumResponse<ForumData.ForumUserFavoritesDatas>> getFavoritesList(
            @Query("uid") int uid,
            @Query("token") String token,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("device_id") String device_id,
            @Query("version") String version,
            @Query("type") int type
    );

    // 添加收藏
    @FormUrlEncoded
    @POST("/forum/posts/favorites")
    Call<ForumResponse<ForumData.ForumPostsFavoritesData>> addPostFavorites(@FieldMap Map<String, String> params);

    // 获取个人帖子数据
    @GET("/forum/profile/posts")
    Call<ForumResponse<ForumData.ForumProfilePostsData>> getProfilePosts(
            @Query("uid") int uid,
            @Query("token") String token,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("device_id") String device_id
    );

    // 获取个人评论消息数据
    @GET("/forum/profile/message_reply")
    Call<ForumResponse<ForumData.ForumProfileMessageReplyData>> getProfileMessageReply(
            @Query("uid") int uid,
            @Query("token") String token,
            @Query("comment_pid") int comment_pid,
            @Query("device_id") String device_id
    );

    // 获取个人消息数据
    @GET("/forum/profile/message_list")
    Call<ForumResponse<ForumData.ForumProfileMessageData>> getProfileMessageList(
            @Query("uid") int uid,
            @Query("token") String token,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("device_id") String device_id
    );


}

/*
 * Declares the comment service endpoints as a Retrofit interface: praising and despising, posting,
 * editing and deleting comments, reading comment details and the user's own comment list, and
 * fetching a comment token. Each method is a POST whose single argument object is serialized as
 * the request body by the Retrofit instance's converter, and every reply is decoded into a
 * CommentResponse wrapper.
 */
package app.api;

import com.lorrenia.mgps.dto.CommentCreateArgs;
import com.lorrenia.mgps.dto.CommentCreateBean;
import com.lorrenia.mgps.dto.CommentDetailBean;
import com.lorrenia.mgps.dto.CommentListForSelfBean;
import com.lorrenia.mgps.dto.CommentModifyArgs;
import com.lorrenia.mgps.dto.CommentPraiseBean;
import com.lorrenia.mgps.dto.CommentPraiseRequestBean;
import com.lorrenia.mgps.dto.CommentRequest;
import com.lorrenia.mgps.dto.CommentResponse;
import com.lorrenia.mgps.dto.CommentSelfRequestBean;
import com.lorrenia.mgps.dto.CommentTokenBean;
import com.lorrenia.mgps.dto.DeleteCommentArgs;
import com.lorrenia.mgps.dto.RequestCommentDetailArgs;
import com.lorrenia.mgps.dto.RequestCommentpraiseArgs;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentApi {

    /**
     * Shares its path and result type with addPraiseRequest; only the body class differs, so the
     * server receives whatever fields RequestCommentpraiseArgs serializes to.
     */
    @POST("/addpraise/index")
    Call<CommentResponse<CommentPraiseBean>> addPraise(@Body RequestCommentpraiseArgs post);

    /***
     * 点赞
     */
    @POST("/addpraise/index")
    Call<CommentResponse<CommentPraiseBean>> addPraiseRequest(@Body CommentPraiseRequestBean post);

    /***
     * 获取指定评论详情
     * */
    @POST("/commentDetailList/index")
    Call<CommentResponse<CommentDetailBean>> getCommentDetailList(@Body RequestCommentDetailArgs requestArgs);

    /***
     * 评论
     * */
    @POST("/addcomment/index")
    Call<CommentResponse<CommentCreateBean>> addComment(@Body CommentCreateArgs commentRequest);

    /***
     * 获取评论token
     * */
    @POST("/token/index")
    Call<CommentResponse<CommentTokenBean>> getCommentToken(@Body CommentRequest commentRequest);

    /**
     * Counterpart of the praise calls on the despise path, taking the same
     * CommentPraiseRequestBean body and returning CommentPraiseBean.
     */
    @POST("/adddespise/index")
    Call<CommentResponse<CommentPraiseBean>> addDespise(@Body CommentPraiseRequestBean request);

    /**
     * Same path and result as addDespise, but the body is RequestCommentpraiseArgs, mirroring the
     * addPraise and addPraiseRequest pair.
     */
    @POST("/adddespise/index")
    Call<CommentResponse<CommentPraiseBean>> addDespiseArgs(@Body RequestCommentpraiseArgs args);

    /**
     * 获取自己的评论列表
     */
    @POST("/commentListForSelfv2/index")
    Call<CommentResponse<CommentListForSelfBean>> getSelfCommentList(@Body CommentSelfRequestBean pageBean);

    /**
     * 删除自己的评论
     */
    @POST("/delComment/index")
    Call<CommentResponse<CommentPraiseBean>> deleteComment(@Body DeleteCommentArgs requestBody);

    /**
     * 修改评论
     */
    @POST("/modifyComment/index")
    Call<CommentResponse<CommentCreateBean>> modifyComment(@Body CommentModifyArgs commentRequest);

}

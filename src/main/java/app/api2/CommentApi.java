/*
 * Declares the comment service calls as a Retrofit interface: each method posts a typed argument
 * object as the body and gets back a CommentResponse envelope around a payload type. Paths start
 * with a slash, so they resolve against the base URL's host.
 */
package app.api2;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentApi {
    @POST("/modifyComment/index")
    CommentResponse<CommentCreateBean> modifyComment(@Body CommentModifyArgs commentModifyArgs);

    @POST("/token/index")
    CommentResponse<CommentTokenBean> getCommentToken(@Body CommentRequest commentRequest);

    @POST("/addcomment/index")
    CommentResponse<CommentCreateBean> addComment(@Body CommentCreateArgs commentCreateArgs);

    @POST("/commentDetailList/index")
    CommentResponse<CommentDetailBean> getCommentDetailList(@Body RequestCommentDetailArgs requestCommentDetailArgs);

    @POST("/adddespise/index")
    CommentResponse<CommentPraiseBean> addDespise(@Body CommentPraiseRequestBean commentPraiseRequestBean);

    /**
     * addCommentPraise and addCommentPraiseBean post to the same path with different body types,
     * so both shapes must serialize into something that endpoint accepts; addDespise and
     * addDespiseByArgs pair up the same way.
     */
    @POST("/addpraise/index")
    CommentResponse<CommentPraiseBean> addCommentPraise(@Body RequestCommentpraiseArgs requestCommentpraiseArgs);

    @POST("/addpraise/index")
    CommentResponse<CommentPraiseBean> addCommentPraiseBean(@Body CommentPraiseRequestBean commentPraiseRequestBean);

    @POST("/commentListForSelfv2/index")
    CommentResponse<CommentListForSelfBean> getSelfCommentList(@Body CommentSelfRequestBean commentSelfRequestBean);

    /**
     * Deletion reuses CommentPraiseBean as its payload type, so changes to that class also affect
     * praise and despise results.
     */
    @POST("/delComment/index")
    CommentResponse<CommentPraiseBean> deleteComment(@Body DeleteCommentArgs deleteCommentArgs);

    @POST("/adddespise/index")
    CommentResponse<CommentPraiseBean> addDespiseByArgs(@Body RequestCommentpraiseArgs requestCommentpraiseArgs);
}

/*
 * Declares game-related endpoints as a Retrofit interface: game details and categories,
 * reservations and follows, boot pages, gamepad configuration ads, forum banners, data recovery
 * and the integrated search calls. Each method POSTs one request object as the body, serialized by
 * the Retrofit instance's converter, and returns an unexecuted Call. Most methods wrap their
 * specific arguments in CommonRequestBean, while getGameInfo uses RecomRequestBean and
 * getForumBanner a request class nested in ForumBannerBean.
 */
package app.api;

import com.lorrenia.mgps.dto.AppDataBackupBean;
import com.lorrenia.mgps.dto.BootPageData;
import com.lorrenia.mgps.dto.BootPageRequestArgs;
import com.lorrenia.mgps.dto.ClassfyTypeBean;
import com.lorrenia.mgps.dto.ClassifyGameBean;
import com.lorrenia.mgps.dto.CommonRequestBean;
import com.lorrenia.mgps.dto.DetailResultBean;
import com.lorrenia.mgps.dto.ForumBannerBean;
import com.lorrenia.mgps.dto.HandShankAdBean;
import com.lorrenia.mgps.dto.RecomRequestBean;
import com.lorrenia.mgps.dto.RequestAppDetialArgs;
import com.lorrenia.mgps.dto.RequestGameIdArgs;
import com.lorrenia.mgps.dto.RequestHandShankAdListArgs;
import com.lorrenia.mgps.dto.RequestKeywordArgs;
import com.lorrenia.mgps.dto.ResultMainBean;
import com.lorrenia.mgps.dto.SearchAutoBean;
import com.lorrenia.mgps.dto.SearchDataBean;
import com.lorrenia.mgps.dto.SearchGameFavoriteListBean;
import com.lorrenia.mgps.dto.SearchIntegratedBean;
import com.lorrenia.mgps.dto.SearchPostsBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Replies mostly come wrapped in ResultMainBean, but the four reservation and follow calls use the
 * raw ResultMainBean with no payload type, so any payload is left untyped, and
 * integratedAutoSearch decodes straight into SearchAutoBean without that wrapper. The three
 * integrated list searches take a raw CommonRequestBean, so the compiler does not check what their
 * arguments carry and whatever is placed inside is serialized as it stands. List payloads, as in
 * getGameInfo, getBootPages and recoverGame, are built by the converter from the reply.
 */
public interface GameApi {
    /***
     * 查询游戏所属分类
     */
    @POST("/android/v2/game/gametypestate")
    Call<ResultMainBean<ClassfyTypeBean>> getGameTypeState(
            @Body CommonRequestBean<ClassifyGameBean> gameBean);

    /***
     * 获取应用详情
     */
    @POST("/game/gameinfo")
    Call<ResultMainBean<List<DetailResultBean>>> getGameInfo(@Body RecomRequestBean<RequestAppDetialArgs> appDetialArgs);

    /**
     * 取消预约
     */
    @POST("/add/gamebespeak/unbespeak")
    Call<ResultMainBean> unbespeakGame(@Body CommonRequestBean<RequestGameIdArgs> unbespeakArgs);

    /**
     * 社区轮播图
     */
    @POST("/community/forumbanner")
    Call<ResultMainBean<ForumBannerBean.ForumBannerDataBannerBean>> getForumBanner(@Body ForumBannerBean.ForumBannerRequestBean bean);

    /**
     * 预约游戏
     */
    @POST("/add/gamebespeak")
    Call<ResultMainBean> bespeakGame(@Body CommonRequestBean<RequestGameIdArgs> bespeakArgs);


    /**
     * 启动页
     */
    @POST("/boot/boot_page/index")
    Call<ResultMainBean<List<BootPageData>>> getBootPages(@Body CommonRequestBean<BootPageRequestArgs> bootPageArgs);


    /**
     * 获取手柄配置广告
     */
    @POST("/advertisement/handle_cfg_ad")
    Call<ResultMainBean<HandShankAdBean>> getHandShankAds(@Body CommonRequestBean<RequestHandShankAdListArgs> adListArgs);

    /**
     * 恢复游戏
     */
    @POST("/game/recovergame")
    Call<ResultMainBean<List<SearchDataBean>>> recoverGame(@Body CommonRequestBean<AppDataBackupBean> backupArgs);

    /**
     * 关注游戏
     */
    @POST("/add/gamefollow")
    Call<ResultMainBean> followGame(@Body CommonRequestBean<RequestGameIdArgs> followArgs);

    /**
     * 取消关注游戏
     */
    @POST("/add/gamefollow/unfollow")
    Call<ResultMainBean> unfollowGame(@Body CommonRequestBean<RequestGameIdArgs> followArgs);

    /**
     * 自动补全
     */
    @POST("/android/v4/search/integrated_auto")
    Call<SearchAutoBean> integratedAutoSearch(@Body CommonRequestBean<RequestKeywordArgs> args);

    /**
     * 综合搜索结果
     */
    @POST("/android/v4/search/integrated_list")
    Call<ResultMainBean<SearchIntegratedBean>> integratedList(@Body CommonRequestBean args);

    /**
     * 综合帖子搜索结果
     */
    @POST("/android/v4/search/integrated_posts_list")
    Call<ResultMainBean<SearchPostsBean>> integratedPostsList(@Body CommonRequestBean args);

    /**
     * 综合游戏搜索结果（收藏）
     */
    @POST("/android/v4/search/integrated_game_favorite_list")
    Call<ResultMainBean<SearchGameFavoriteListBean>> integratedGameFavoriteList(@Body CommonRequestBean args);

}

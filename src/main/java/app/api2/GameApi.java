/*
 * Declares game search, follow, reservation, detail, advertisement and banner calls as a Retrofit
 * interface. Most requests wrap their arguments in CommonRequestBean, with the type argument
 * naming the argument object; getGameDetails and getForumBanners use their own request types
 * instead. Every response comes back in ResultMainBean except the autocomplete call, which decodes
 * straight into SearchAutoBean.
 */
package app.api2;

import com.lorrenia.mgps.dto.AppDataBackupBean;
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

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameApi {
    @POST("/android/v4/search/integrated_auto")
    SearchAutoBean searchAutoComplete(@Body CommonRequestBean<RequestKeywordArgs> commonRequestBean);

    /**
     * The reservation and follow toggles declare a raw ResultMainBean with no type argument, so
     * callers get only the envelope without a typed data payload.
     */
    @POST("/add/gamebespeak/unbespeak")
    ResultMainBean unbespeakGame(@Body CommonRequestBean<RequestGameIdArgs> commonRequestBean);

    /**
     * The three integrated search lists take a raw CommonRequestBean, so the compiler does not
     * check which argument object is placed inside.
     */
    @POST("/android/v4/search/integrated_game_favorite_list")
    ResultMainBean<SearchGameFavoriteListBean> searchGameFavoriteList(@Body CommonRequestBean commonRequestBean);

    @POST("/add/gamefollow")
    ResultMainBean followGame(@Body CommonRequestBean<RequestGameIdArgs> commonRequestBean);

    /**
     * Game details decode as a list of DetailResultBean, so one request can return several
     * entries.
     */
    @POST("/game/gameinfo")
    ResultMainBean<List<DetailResultBean>> getGameDetails(@Body RecomRequestBean<RequestAppDetialArgs> recomRequestBean);

    @POST("/add/gamebespeak")
    ResultMainBean bespeakGame(@Body CommonRequestBean<RequestGameIdArgs> commonRequestBean);

    @POST("/advertisement/handle_cfg_ad")
    ResultMainBean<HandShankAdBean> getHandShankAds(@Body CommonRequestBean<RequestHandShankAdListArgs> commonRequestBean);

    /**
     * The payload type is the nested ForumBannerDataBannerBean, not ForumBannerBean itself.
     */
    @POST("/community/forumbanner")
    ResultMainBean<ForumBannerBean.ForumBannerDataBannerBean> getForumBanners(@Body ForumBannerBean.ForumBannerRequestBean forumBannerRequestBean);

    @POST("/game/recovergame")
    ResultMainBean<List<SearchDataBean>> recoverGames(@Body CommonRequestBean<AppDataBackupBean> commonRequestBean);

    @POST("/android/v2/game/gametypestate")
    ResultMainBean<ClassfyTypeBean> getClassifyTypes(@Body CommonRequestBean<ClassifyGameBean> commonRequestBean);

    @POST("/add/gamefollow/unfollow")
    ResultMainBean unfollowGame(@Body CommonRequestBean<RequestGameIdArgs> commonRequestBean);

    @POST("/android/v4/search/integrated_posts_list")
    ResultMainBean<SearchPostsBean> searchPosts(@Body CommonRequestBean commonRequestBean);

    @POST("/android/v4/search/integrated_list")
    ResultMainBean<SearchIntegratedBean> searchIntegrated(@Body CommonRequestBean commonRequestBean);
}

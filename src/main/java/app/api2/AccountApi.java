/*
 * Declares the account, login, mobile-binding, push-registration and VIP-order calls as a Retrofit
 * interface, one POST per method. Nearly every method sends a string-to-string map as the request
 * body, so the keys each endpoint expects are set by callers and not checked here. Each path
 * starts with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * that base URL carries.
 */
package app.api2;

import com.lorrenia.mgps.dto.AccountBean;
import com.lorrenia.mgps.dto.AccountLoginresultData;
import com.lorrenia.mgps.dto.AccountResultBean;
import com.lorrenia.mgps.dto.AccountResultMainBean;
import com.lorrenia.mgps.dto.AccountTokenSuccess;
import com.lorrenia.mgps.dto.AccountresultData;
import com.lorrenia.mgps.dto.CreateVipData;
import com.lorrenia.mgps.dto.FavoritesCenterData;
import com.lorrenia.mgps.dto.ForumResponse;
import com.lorrenia.mgps.dto.JPushJoinDeviceResult;
import com.lorrenia.mgps.dto.UploadResultMainBean;
import com.lorrenia.mgps.dto.UserHeadPortrait;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Methods return the decoded envelope directly instead of a Call, so the Retrofit instance that
 * builds this interface needs a call adapter that runs the request and hands back the body.
 */
public interface AccountApi {
    /**
     * setPushStatus, getPushStatus and joinDevice share the JPushJoinDeviceResult payload, so a
     * change to that type touches all three push calls.
     */
    @POST("/user/jpush/setPushStatus")
    AccountResultMainBean<JPushJoinDeviceResult> setPushStatus(@Body Map<String, String> map);

    /**
     * Unlike the other mobile-binding calls this one is decoded into UploadResultMainBean, so its
     * envelope fields differ from theirs.
     */
    @POST("/user/rebind_mobile")
    UploadResultMainBean<AccountTokenSuccess> rebindMobile(@Body Map<String, String> map);

    @POST("/user/logout")
    AccountResultMainBean<AccountTokenSuccess> logout(@Body Map<String, String> map);

    @POST("/user/tourist/login")
    AccountResultMainBean<AccountTokenSuccess> touristLogin(@Body Map<String, String> map);

    @POST("/user/info/get_user_head_portrait")
    AccountResultMainBean<UserHeadPortrait> getUserHeadPortrait(@Body Map<String, String> map);

    @POST("/user/modify/modify_set_pass")
    AccountResultMainBean<AccountTokenSuccess> modifySetPass(@Body Map<String, String> map);

    @POST("/user/modify/modify_pass")
    AccountResultMainBean<AccountTokenSuccess> modifyPass(@Body Map<String, String> map);

    @POST("/user/gen_vip_order/create")
    AccountResultMainBean<CreateVipData> createVipOrder(@Body Map<String, String> map);

    @POST("/user/v2/bind_open_id/third_way_id")
    AccountResultMainBean<AccountLoginresultData> bindThirdWayId(@Body Map<String, String> map);

    @POST("/user/modify/modify_user_infov3")
    AccountResultMainBean<AccountTokenSuccess> modifyUserInfo(@Body Map<String, String> map);

    /**
     * The v2 code sender decodes its payload as AccountLoginresultData, while the older
     * sendMobileCode uses AccountTokenSuccess, so the two results are not interchangeable.
     */
    @POST("/user/v2/send/send_mobile_code")
    AccountResultMainBean<AccountLoginresultData> sendMobileCodeV2(@Body Map<String, String> map);

    @POST("/user/check_bind_mobile")
    AccountResultMainBean<AccountTokenSuccess> checkBindMobile(@Body Map<String, String> map);

    @POST("/user/jpush/getPushStatus")
    AccountResultMainBean<JPushJoinDeviceResult> getPushStatus(@Body Map<String, String> map);

    @POST("/user/v2/info/user_info")
    AccountResultMainBean<AccountBean> getUserInfo(@Body Map<String, String> map);

    @POST("/user/bind_mobile")
    AccountResultMainBean<AccountTokenSuccess> bindMobile(@Body Map<String, String> map);

    /**
     * Third-way login is the one account call wrapped in AccountResultBean rather than
     * AccountResultMainBean, so callers read its status through that other envelope.
     */
    @POST("/user/v2/login/third_way_login")
    AccountResultBean<AccountLoginresultData<AccountBean>> thirdWayLogin(@Body Map<String, String> map);

    @POST("/user/v2/register/third_way_register")
    AccountResultMainBean<AccountLoginresultData<AccountBean>> thirdWayRegister(@Body Map<String, String> map);

    @POST("/user/send/chk_mobile_code")
    AccountResultMainBean<AccountTokenSuccess> checkMobileCode(@Body Map<String, String> map);

    @POST("/user/token/check_token")
    AccountResultMainBean<AccountTokenSuccess> checkToken(@Body Map<String, String> map);

    @POST("/user/send/send_mobile_code")
    AccountResultMainBean<AccountTokenSuccess> sendMobileCode(@Body Map<String, String> map);

    @POST("/user/jpush/joinDevice")
    AccountResultMainBean<JPushJoinDeviceResult> joinDevice(@Body Map<String, String> map);

    /**
     * Mobile login decodes into AccountresultData, while mobile and third-way registration use
     * AccountLoginresultData, each with an AccountBean type argument.
     */
    @POST("/user/v2/login/mobile_login")
    AccountResultMainBean<AccountresultData<AccountBean>> mobileLogin(@Body Map<String, String> map);

    @POST("/user/v2/register/mobile_register")
    AccountResultMainBean<AccountLoginresultData<AccountBean>> mobileRegister(@Body Map<String, String> map);

    /**
     * The only method whose body map has Object values, so non-string values can be sent, and the
     * only one decoded as ForumResponse.
     */
    @POST("/user/v2/game_favorites/usercenter/index")
    ForumResponse<FavoritesCenterData> getFavoritesCenter(@Body Map<String, Object> map);

    @POST("/user/modify/find_mobile_pass")
    AccountResultMainBean<AccountTokenSuccess> findMobilePass(@Body Map<String, String> map);
}

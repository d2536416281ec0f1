/*
 * Declares the account endpoints as a Retrofit interface: login, registration, mobile binding,
 * password changes, push-status settings, VIP orders, user info and game favorites. Every method
 * is a form-encoded POST whose parameters arrive as one map, and each returns an unexecuted Call
 * that sends nothing until the caller runs execute() or enqueue(). Replies are parsed by whatever
 * converter the Retrofit instance was built with, into wrapper types that differ by endpoint: most
 * use AccountResultMainBean, thirdWayLogin uses AccountResultBean, rebindMobile uses
 * UploadResultMainBean and getFavoritesCenter uses ForumResponse. Because every path begins with a
 * slash, Retrofit resolves it against the host root of the base URL and drops any path segment the
 * base URL carries.
 */
package app.api;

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

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * 设置极光推送开关
     */
    @FormUrlEncoded
    @POST("/user/jpush/setPushStatus")
    Call<AccountResultMainBean<JPushJoinDeviceResult>> setPushStatus(
            @FieldMap Map<String, String> args);

    /**
     * 重新绑定手机号
     */
    @FormUrlEncoded
    @POST("/user/rebind_mobile")
    Call<UploadResultMainBean<AccountTokenSuccess>> rebindMobile(
            @FieldMap Map<String, String> args);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("/user/logout")
    Call<AccountResultMainBean<AccountTokenSuccess>> logout(
            @FieldMap Map<String, String> args);

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("/user/tourist/login")
    Call<AccountResultMainBean<AccountTokenSuccess>> touristLogin(
            @FieldMap Map<String, String> args);

    /**
     * 获取用户头像
     */
    @FormUrlEncoded
    @POST("/user/info/get_user_head_portrait")
    Call<AccountResultMainBean<UserHeadPortrait>> getUserHeadPortrait(
            @FieldMap Map<String, String> args);

    /**
     * 设置用户密码
     */
    @FormUrlEncoded
    @POST("/user/modify/modify_set_pass")
    Call<AccountResultMainBean<AccountTokenSuccess>> modifySetPass(
            @FieldMap Map<String, String> args);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/user/modify/modify_pass")
    Call<AccountResultMainBean<AccountTokenSuccess>> modifyPass(
            @FieldMap Map<String, String> args);

    /**
     * 生成会员订单
     */
    @FormUrlEncoded
    @POST("/user/gen_vip_order/create")
    Call<AccountResultMainBean<CreateVipData>> createVipOrder(
            @FieldMap Map<String, String> args);

    /**
     * 绑定第三方账号
     */
    @FormUrlEncoded
    @POST("/user/v2/bind_open_id/third_way_id")
    Call<AccountResultMainBean<AccountLoginresultData>> bindThirdWayId(
            @FieldMap Map<String, String> args);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("/user/modify/modify_user_infov3")
    Call<AccountResultMainBean<AccountTokenSuccess>> modifyUserInfo(
            @FieldMap Map<String, String> args);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/user/v2/send/send_mobile_code")
    Call<AccountResultMainBean<AccountLoginresultData>> sendMobileCodeV2(
            @FieldMap Map<String, String> args);

    /**
     * 检查绑定
     */
    @FormUrlEncoded
    @POST("/user/check_bind_mobile")
    Call<AccountResultMainBean<AccountTokenSuccess>> checkBindMobile(
            @FieldMap Map<String, String> args);

    /**
     * 获取极光推送开关
     */
    @FormUrlEncoded
    @POST("/user/jpush/getPushStatus")
    Call<AccountResultMainBean<JPushJoinDeviceResult>> getPushStatus(
            @FieldMap Map<String, String> args);

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("/user/v2/info/user_info")
    Call<AccountResultMainBean<AccountBean>> getUserInfo(
            @FieldMap Map<String, String> args);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/user/bind_mobile")
    Call<AccountResultMainBean<AccountTokenSuccess>> bindMobile(
            @FieldMap Map<String, String> args);

    /**
     * [第三方登录]登录
     */
    @FormUrlEncoded
    @POST("/user/v2/login/third_way_login")
    Call<AccountResultBean<AccountLoginresultData<AccountBean>>> thirdWayLogin(
            @FieldMap Map<String, String> args);

    /**
     * [第三方登录]注册
     */
    @FormUrlEncoded
    @POST("/user/v2/register/third_way_register")
    Call<AccountResultMainBean<AccountLoginresultData<AccountBean>>> thirdWayRegister(
            @FieldMap Map<String, String> args);

    /**
     * 检查验证码
     */
    @FormUrlEncoded
    @POST("/user/send/chk_mobile_code")
    Call<AccountResultMainBean<AccountTokenSuccess>> checkMobileCode(
            @FieldMap Map<String, String> args);

    /**
     * 检查token
     */
    @FormUrlEncoded
    @POST("/user/token/check_token")
    Call<AccountResultMainBean<AccountTokenSuccess>> checkToken(
            @FieldMap Map<String, String> args);

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("/user/send/send_mobile_code")
    Call<AccountResultMainBean<AccountTokenSuccess>> sendMobileCode(
            @FieldMap Map<String, String> args);

    /**
     * 绑定极光推送
     */
    @FormUrlEncoded
    @POST("/user/jpush/joinDevice")
    Call<AccountResultMainBean<JPushJoinDeviceResult>> joinDevice(
            @FieldMap Map<String, String> args);

    /**
     * 手机登录
     */
    @FormUrlEncoded
    @POST("/user/v2/login/mobile_login")
    Call<AccountResultMainBean<AccountresultData<AccountBean>>> mobileLogin(
            @FieldMap Map<String, String> args);

    /**
     * 手机注册
     */
    @FormUrlEncoded
    @POST("/user/v2/register/mobile_register")
    Call<AccountResultMainBean<AccountLoginresultData<AccountBean>>> mobileRegister(
            @FieldMap Map<String, String> args);

    /**
     * 获取用户游戏收藏记录
     */
    @FormUrlEncoded
    @POST("/user/v2/game_favorites/usercenter/index")
    Call<ForumResponse<FavoritesCenterData>> getFavoritesCenter(@FieldMap Map<String, Object> map);

    /**
     * 手机找回密码
     */
    @FormUrlEncoded
    @POST("/user/modify/find_mobile_pass")
    Call<AccountResultMainBean<AccountTokenSuccess>> findMobilePass(
            @FieldMap Map<String, String> args);
}

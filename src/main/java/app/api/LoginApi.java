package app.api;

import com.lorrenia.mgps.activity.login.ChangeNiknameRequest;
import com.lorrenia.mgps.activity.login.LoginResultMain;
import com.lorrenia.mgps.activity.login.LoginUserStatuDataBean;
import com.lorrenia.mgps.activity.login.LoginUserStatuRequest;
import com.lorrenia.mgps.activity.login.LoginjiguangRequest;
import com.lorrenia.mgps.dto.AccountBean;
import com.lorrenia.mgps.dto.AccountresultData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户相关信息
 */
public interface LoginApi {
    // 设置用户昵称
    @POST("/user/v3/nick_name/perfecting")
    Call<LoginResultMain<AccountresultData>> updateNickname(@Body ChangeNiknameRequest updateUserNicknameRequest);

    // 获取用户会员状态
    @POST("/user/v3/member_state/index")
    Call<LoginResultMain<LoginUserStatuDataBean>> getMemberState(@Body LoginUserStatuRequest changeuserstatu);

    // 极光登录
    @POST("/user/v3/login/jpush")
    Call<LoginResultMain<AccountresultData<AccountBean>>> loginWithJpush(@Body LoginjiguangRequest loginWithJpush);
}

/*
 * Declares two Retrofit GET calls on internal config paths: one fetches game popup info for an aid
 * query parameter, the other cloud gaming server info, each wrapped in ResponseModel.
 */
package app.api;

import com.lorrenia.mgps.dto.ResponseModel;
import com.evsator.zhushou.data.model.bean.AdPopInfoData;
import com.evsator.zhushou.data.model.bean.CloudServerBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameInfoApi {

    /**
     * 获取游戏弹窗信息
     */
    @GET("/android/internal/getmjcfginfo/wygameInfo")
    Call<ResponseModel<AdPopInfoData>> getWygameInfo(@Query("aid") String aid);

    /**
     * 获取云游戏服务信息
     */
    @GET("/android/internal/getmjcfginfo/cloudGamingInfo")
    Call<ResponseModel<CloudServerBean>> getCloudGamingInfo();
}

package app.api;

import com.lorrenia.mgps.activity.mygame.data.DataGameListBean;
import com.lorrenia.mgps.activity.search.SearchAutoData;
import com.lorrenia.mgps.activity.search.SearchIndexData;
import com.lorrenia.mgps.dto.BaseRequestArgs;
import com.lorrenia.mgps.dto.ConfigData;
import com.lorrenia.mgps.dto.FirstScreenAdDtoData;
import com.lorrenia.mgps.dto.GameMD5ResultInfo;
import com.lorrenia.mgps.dto.GameMd5Data;
import com.lorrenia.mgps.dto.QueryDownloadInfoRequestArgs;
import com.lorrenia.mgps.dto.QueryDownloadInfoResponseData;
import com.lorrenia.mgps.dto.RequestGameIdArgs;
import com.lorrenia.mgps.dto.RequestKeywordArgs;
import com.lorrenia.mgps.dto.RequestModel;
import com.lorrenia.mgps.dto.RequestUidtagidTagdes;
import com.lorrenia.mgps.dto.ResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 通用
 */
public interface GameApi2 {

    // 获取app配置
    @POST("/v6/configure/cfg_info")
    Call<ResponseModel<ConfigData>> getConfigInfo(@Body RequestModel<BaseRequestArgs> baseRequestArgs);

    // 下载游戏详情
    @POST("/v4/game/downloadInfo")
    Call<ResponseModel<QueryDownloadInfoResponseData>> getDownloadInfo(@Body RequestModel<QueryDownloadInfoRequestArgs> baseRequestArgs);

    // app开屏广告
    @POST("/v6/app/firstScreenAdvert")
    Call<ResponseModel<FirstScreenAdDtoData>> getFirstScreenAd(@Body RequestModel<RequestGameIdArgs> baseRequestArgs);

    // 游戏下载详情
    @POST("/v4/game/gameDownloadDetail")
    Call<ResponseModel<DataGameListBean>> getGameDownloadDetail(@Body RequestModel<QueryDownloadInfoRequestArgs> baseRequestArgs);

    // 游戏搜索首页显示
    @POST("/v6/search/gameSearchIndex")
    Call<ResponseModel<SearchIndexData>> getSearchIndex(@Body RequestModel<RequestUidtagidTagdes> baseRequestArgs);

    // 搜索自动联想
    @POST("/v5/search/gameSearchAuto")
    Call<ResponseModel<SearchAutoData>> getSearchAuto(@Body RequestModel<RequestKeywordArgs> baseRequestArgs);

    // 查询游戏文件MD5状态
    @POST("/v4/game/fileMd5State")
    Call<ResponseModel<GameMD5ResultInfo>> getFileMd5State(@Body RequestModel<GameMd5Data> baseRequestArgs);

}

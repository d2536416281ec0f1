package rpc;

import com.evsator.zhushou.data.model.bean.AdPopInfoData;
import com.evsator.zhushou.data.model.bean.CloudServerBean;
import com.lorrenia.mgps.dto.ResponseModel;

import java.io.IOException;
import java.util.Map;

import app.api.GameInfoApi;
import app.api2.ServerConfig;

/**
 * The game-info endpoints on the weiyu host, called synchronously; each returns the answer's body
 * (null when the server answers with an error status).
 */
public class RpcClient {
    private static final RpcClient instance = new RpcClient();

    public static RpcClient getInstance() {
        return instance;
    }

    private GameInfoApi api() {
        return RpcServices.create(ServerConfig.weiyuApiHost, GameInfoApi.class);
    }

    public ResponseModel<CloudServerBean> cloudGamingInfo() throws IOException {
        return api().getCloudGamingInfo().execute().body();
    }

    /** The home popup ad for the device named by the common params' "aid". */
    public ResponseModel<AdPopInfoData> getHomePopupAd(Map<String, String> params) throws IOException {
        return api().getWygameInfo(params.get("aid")).execute().body();
    }
}

/*
 * Fetches boot-page data from the cj host through one shared instance; the call blocks, so it
 * belongs on a background thread.
 */
package rpc;

import com.lorrenia.mgps.dto.BootPageData;
import com.lorrenia.mgps.dto.BootPageRequestArgs;
import com.lorrenia.mgps.dto.CommonRequestBean;
import com.lorrenia.mgps.dto.ResultMainBean;

import java.io.IOException;
import java.util.List;

import app.api.GameApi;
import app.api2.ServerConfig;

/** The game endpoints on the main host, called synchronously; each returns the answer's body. */
public class RpcMainClient {
    private static final RpcMainClient instance = new RpcMainClient();

    public static RpcMainClient getInstance() {
        return instance;
    }

    public ResultMainBean<List<BootPageData>> getBootPageData(CommonRequestBean<BootPageRequestArgs> request) throws IOException {
        // A new service is built on each call, so the current ServerConfig.cjApiHost is used;
        // body() is null for an answer other than 2xx.
        return RpcServices.create(ServerConfig.cjApiHost, GameApi.class).getBootPages(request).execute().body();
    }
}

package rpc;

import app.api2.AccountApi;
import app.api2.ServerConfig;

/** The account endpoints on the user host. */
public class RpcAccountClient {
    public static AccountApi getAccountClient() {
        return RpcServices.create(ServerConfig.ctApiHost, AccountApi.class);
    }
}

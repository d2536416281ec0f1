// Stand-in for the cloud-play SDK (host service not available here): the answer to HmcpManager.init.
package com.privilin.hmcp.listeners;

public interface OnInitCallBackListener {
    void success();

    void fail(String msg);
}

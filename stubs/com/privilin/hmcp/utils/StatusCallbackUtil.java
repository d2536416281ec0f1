// Stand-in for the cloud-play SDK (host service not available here): keys of the play status JSON.
package com.privilin.hmcp.utils;

public class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";
}

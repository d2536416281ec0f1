// Stand-in for the cloud-play SDK (host service not available here): the player's identity.
package com.privilin.hmcp.beans;

public class UserInfo {
    public String userId;
    public String userToken;
}

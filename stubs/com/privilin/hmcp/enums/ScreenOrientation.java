// Stand-in for the cloud-play SDK (host service not available here): play orientation.
package com.privilin.hmcp.enums;

public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE
}

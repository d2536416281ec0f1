// Stand-in for the cloud-play SDK (host service not available here): stream protocols.
package com.privilin.hmcp.enums;

public enum StreamType {
    RTMP
}

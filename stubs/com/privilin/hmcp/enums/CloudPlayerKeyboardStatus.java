// Stand-in for the cloud-play SDK (host service not available here): cloud keyboard states.
package com.privilin.hmcp.enums;

public enum CloudPlayerKeyboardStatus {
}

// Stand-in for the cloud-play SDK (host service not available here): network states.
package com.privilin.hmcp.enums;

public enum NetWorkState {
}

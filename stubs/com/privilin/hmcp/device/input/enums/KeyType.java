// Stand-in for the cloud-play SDK (host service not available here): keys sent to the cloud device.
package com.privilin.hmcp.device.input.enums;

public enum KeyType {
    KEY_BACK
}

// Stand-in for the cloud-play SDK (host service not available here): streaming error kinds.
package com.privilin.hmcp.enums;

public enum ErrorType {
}

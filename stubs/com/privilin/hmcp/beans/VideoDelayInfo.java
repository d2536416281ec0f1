// Stand-in for the cloud-play SDK (host service not available here): a video delay report.
package com.privilin.hmcp.beans;

public class VideoDelayInfo {
}

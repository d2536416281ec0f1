// Stand-in for the snowdream downloader (not served by Maven): a download's task record.
package com.github.snowdream.android.app.downloader;

public class DownloadTask {
    private String portraitURL;

    public String getPortraitURL() {
        return portraitURL;
    }
}

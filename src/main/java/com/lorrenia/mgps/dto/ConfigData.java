package com.lorrenia.mgps.dto;

/** The app configuration: the latest version and where to download it. */
public class ConfigData {
    private String version;
    private String download_url;

    public String getVersion() {
        return version;
    }

    public String getDownload_url() {
        return download_url;
    }
}

package com.lorrenia.mgps.dto;

/**
 * Form of the tourist login.
 */
public class TouristLoginRequestBean extends SignedRequestBean {
    public String version;
    public String device_id;
    public String mac;
    public String source;
    public Long tuid;
}

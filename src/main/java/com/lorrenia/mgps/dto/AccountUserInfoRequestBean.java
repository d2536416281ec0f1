package com.lorrenia.mgps.dto;

/**
 * Form of the calls about a stored account (token check, user info).
 */
public class AccountUserInfoRequestBean extends SignedRequestBean {
    public String uid;
    public String token;
    public String device_id;
}

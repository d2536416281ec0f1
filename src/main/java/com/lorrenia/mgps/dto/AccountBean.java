package com.lorrenia.mgps.dto;

/**
 * The logged-in account as the account endpoints answer it and as it is stored on the device.
 */
public class AccountBean {
    private long uid;
    private String token;
    private String nickname;
    private String avatarSrc;
    private int account_type;

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarSrc() {
        return avatarSrc;
    }

    public void setAvatarSrc(String avatarSrc) {
        this.avatarSrc = avatarSrc;
    }

    public int getAccount_type() {
        return account_type;
    }
}

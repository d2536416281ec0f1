package com.lorrenia.mgps.dto;

/**
 * Payload of login and token answers: whether the server accepted the request, and the account.
 */
public class AccountTokenSuccess {
    private int is_success;
    private AccountBean user_info;

    public boolean is_success() {
        return is_success == 1;
    }

    public AccountBean getUser_info() {
        return user_info;
    }
}

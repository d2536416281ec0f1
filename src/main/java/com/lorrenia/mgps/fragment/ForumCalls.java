package com.lorrenia.mgps.fragment;

import android.content.Context;

import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.Util.UserManager;
import com.lorrenia.mgps.dto.AccountBean;
import com.lorrenia.mgps.dto.ForumResponse;
import com.lorrenia.mgps.dto.ResultMainBean;

import app.api.ForumApi;
import app.api.GameApi;
import app.api2.ServerConfig;
import retrofit2.Call;
import rpc.RpcServices;

/** What the forum pages share: their services, the user's uid and token, and reading an answer. */
final class ForumCalls {
    private ForumCalls() {
    }

    static ForumApi forumApi() {
        return RpcServices.create(ServerConfig.frApiHost, ForumApi.class);
    }

    static GameApi gameApi() {
        return RpcServices.create(ServerConfig.cjApiHost, GameApi.class);
    }

    static String uid(Context context) {
        AccountBean account = UserManager.getInstance(context).getAccountData();
        return account == null ? "" : "" + account.getUid();
    }

    static String token(Context context) {
        AccountBean account = UserManager.getInstance(context).getAccountData();
        return account == null ? "" : account.getToken();
    }

    /** An answer that did not come; its message is the server's, or a general one. */
    static final class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    /** The data of a forum answer that says success. */
    static <T> T data(Call<ForumResponse<T>> call, Context context) throws Failure {
        ForumResponse<T> answer = body(call);
        if (answer == null || answer.code != 0) {
            throw failure(answer == null ? null : answer.msg, context);
        }
        return answer.data;
    }

    /** The data of a game-service answer that says success. */
    static <T> T result(Call<ResultMainBean<T>> call, Context context) throws Failure {
        ResultMainBean<T> answer = body(call);
        if (answer == null || answer.getCode() != 0) {
            throw failure(answer == null ? null : answer.getMsg(), context);
        }
        return answer.getData();
    }

    private static <B> B body(Call<B> call) {
        try {
            return call.execute().body();
        } catch (Exception e) {
            return null;
        }
    }

    private static Failure failure(String msg, Context context) {
        return new Failure(msg != null && !msg.isEmpty() ? msg : context.getString(R.string.forum_load_failed));
    }
}

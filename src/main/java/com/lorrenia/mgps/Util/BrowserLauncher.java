package com.lorrenia.mgps.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.evsator.zhushou.app.App;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.lorrenia.mgps.dto.AccountBean;
import com.lorrenia.mgps.dto.CommentListForSelfBean;
import com.lorrenia.mgps.dto.CommentResponse;
import com.lorrenia.mgps.dto.CommentSelfRequestBean;
import com.lorrenia.mgps.dto.ConfigData;
import com.lorrenia.mgps.dto.ForumData;
import com.lorrenia.mgps.dto.ForumResponse;
import com.lorrenia.mgps.dto.RequestModel;
import com.lorrenia.mgps.dto.ResponseModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.api.CommentApi;
import app.api.ForumApi;
import app.api.GameApi2;
import app.api2.ServerConfig;
import info.AppInfo;
import rpc.RpcServices;
import toast.ToastUtil;

/**
 * Opens the pages and runs the account actions that the Mine page, About Us and the cloud page start.
 */
public class BrowserLauncher {
    private static final BrowserLauncher instance = new BrowserLauncher();

    public static BrowserLauncher getInstance() {
        return instance;
    }

    /** Opens the link in whatever views it, in a task of its own. */
    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The user's posts page on the forum host. */
    public void openMyPost(String uid) {
        openUrl(App.getContext(), ServerConfig.frApiHost + "/forum/profile/posts.html?uid=" + uid);
    }

    /** The user's profile page on the forum host. */
    public void openProfile(String uid) {
        openUrl(App.getContext(), ServerConfig.frApiHost + "/forum/profile/index.html?uid=" + uid);
    }

    /** Fetches the user's own comments and shows them in a dialog. */
    public void openMyComment(Context context) {
        AccountBean account = UserManager.getInstance(context).getAccountData();
        CommentSelfRequestBean body = new CommentSelfRequestBean();
        body.uid = String.valueOf(account.getUid());
        body.token = account.getToken();
        body.page = 1;
        request(() -> RpcServices.create(ServerConfig.commentHost, CommentApi.class).getSelfCommentList(body).execute().body(),
                (CommentResponse<CommentListForSelfBean> answer) -> {
                    if (answer == null || answer.getData() == null) {
                        ToastUtil.show("评论加载失败");
                        return;
                    }
                    StringBuilder text = new StringBuilder();
                    for (CommentListForSelfBean.Comment comment : answer.getData().getList()) {
                        text.append(comment.getContent()).append('\n');
                    }
                    MessageDialog.show("我的评论", text.length() == 0 ? "暂无评论" : text.toString().trim(), "确定");
                });
    }

    /** Tells the forum that the user shared, and says whether it went through. */
    public void share(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", UserManager.getInstance(App.getContext()).getToken());
        request(() -> RpcServices.create(ServerConfig.frApiHost, ForumApi.class).shareUser(params).execute().body(),
                (ForumResponse<ForumData.ForumResult> answer) -> ToastUtil.show(answer != null && answer.code == 0 ? "分享成功" : "分享失败"));
    }

    /** Asks the server for the latest version: opens its download when it differs from this one. */
    public void checkUpdate(Context context) {
        request(() -> RpcServices.create(ServerConfig.cjApiHost5, GameApi2.class).getConfigInfo(new RequestModel<>()).execute().body(),
                (ResponseModel<ConfigData> answer) -> {
                    ConfigData config = answer == null ? null : answer.getData();
                    if (config == null) {
                        ToastUtil.show("检查更新失败");
                    } else if (!StringUtils.isEmpty(config.getDownload_url())
                            && !AppInfo.getInstance(context).getVersion().equals(config.getVersion())) {
                        openUrl(context, config.getDownload_url());
                    } else {
                        ToastUtil.show("已是最新版本");
                    }
                });
    }

    public boolean isLoggedIn(Context context) {
        return UserManager.getInstance(context == null ? App.getContext() : context).getAccountData() != null;
    }

    /** True, with a toast saying so, when nobody is logged in. */
    public boolean shouldIntercept(Context context) {
        if (isLoggedIn(context)) {
            return false;
        }
        ToastUtil.show("请先登录");
        return true;
    }

    /** Opens the bean's url, handing its extBean on to the page that opens. */
    public void launch(Context context, IntentDateBean bean) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.url));
        intent.putExtra("extBean", bean.extBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Runs the call off the main thread, then hands its answer (null when it failed) to the main thread. */
    private static <T> void request(Callable<T> call, Consumer<T> onAnswer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            T answer = null;
            try {
                answer = call.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            T result = answer;
            main.post(() -> onAnswer.accept(result));
        }).start();
    }
}

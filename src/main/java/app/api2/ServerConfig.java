/*
 * Holds the service hosts, endpoint URLs, port and signed-in account as public static fields of
 * one class. All fields except forumSignUrl and luckyEggUrl are non-final, so any code can
 * reassign a host at runtime and later readers see the new value.
 */
package app.api2;

import com.lorrenia.mgps.dto.AccountBean;

import config.ConfigBase;

public class ServerConfig extends ConfigBase {
    public static int port = 8081;
    public static String imageHost = "http://img.gamehub.example";
    public static String pushHost = "http://push.portalone.example";

    public static String weiyuApiHost = "http://api1.mirrorhost.example";
    public static String weiyuCtApiHost = "http://api2.mirrorhost.example";

    /**
     * Null until some code assigns it; every reader of this class shares the one value with no
     * synchronization.
     */
    public static AccountBean currentAccount;

    public static String ctApiHost = "https://api.sitehub.example";
    public static String cjApiHost = "http://api1.gamehub.example";
    public static String frApiHost = "http://api2.gamehub.example";
    public static String btApiHost = "http://api3.gamehub.example";
    public static String rankingHost = "http://ranking.gamehub.example";
    public static String btApiHost5 = "http://api4.gamehub.example";
    public static String payHost = "http://pay.gamehub.example";
    public static String frApiHostAlt = "http://api2.gamehub.example";
    public static String payCenterUrl = "http://paycenter.gamehub.example/index.php";
    public static String copperplateUrl = "http://api.gamehub-alt.example/user/copperplate";
    public static String questionAnswerUrl = "http://api1.gamehub.example/group/posts/forum_tags/questionAnswer";     // 提问回答
    /**
     * Ends in a question mark so callers can append query parameters directly.
     */
    public static String reportUrl = "http://api2.gamehub.example/lobby/report?";     // 举报Url
    public static String commentHost = "http://comment.gamehub.example";  // 评论 模块
    /**
     * Built once during class initialization from frApiHost's value at that moment, so reassigning
     * frApiHost later leaves this URL unchanged; frApiHost must stay declared above, since Java
     * rejects a simple-name reference to a static field declared further down.
     */
    public static final String forumSignUrl = frApiHost + "/forum/profile/sign";     // 论坛签到
    public static String cjApiHost5 = "http://api5.gamehub.example";
    /**
     * Like forumSignUrl, fixed from frApiHost when the class initializes and not updated
     * afterwards.
     */
    public static final String luckyEggUrl = frApiHost + "/forum/profile/lucky_egg/index";     // 领取扭蛋
    public static String appHdHost = "http://activity.gamehub.example";
    public static String consoleGameHost = "http://console.gamehub.example";
    public static String cloudArchiveHost = "http://cloud-archive.gamehub.example";
    public static String ctApiHostLegacy = "http://api6.gamehub.example";
    public static String searchHost = "http://search.gamehub.example";
    public static String frApiHostV3 = "http://api2.gamehub.example";
    public static String frApiHostV5 = "http://api7.gamehub.example";
    public static String cjApiHostV5 = "http://api5.gamehub.example";
    public static String frApiHostFun = "http://api.gamehub-alt.example";
    public static String friendHost = "http://friend.gamehub.example";
    public static String dataMqsHost = "http://data.gamehub.example";

    public static String serverIp = "203.0.113.10";
}

/*
 * Central table of server addresses and response keys. The base addresses come from JVM system
 * properties with fixed fallbacks, and every endpoint is built by string concatenation once, when
 * the class is initialized.
 */
package com.syrezo.ppg.network;

public final class ApiUrls {
    /**
     * Key names looked up in a server response, used alongside the numeric codes below.
     */
    public static String responseCodeKey = "responseCode";
    public static String responseMsgKey = "responseMsg";
    public static int codeUnknown = -1;
    public static int codeSuccess = 0;
    public static int codeOne = 1;
    public static int codeTwo = 2;
    public static int codeThree = 3;
    public static int codeNotBound = 4;
    /**
     * Read once when the class loads; setting the property afterwards has no effect.
     */
    public static String siteUrl = System.getProperty("ppg.site.url", "http://www.vendor.example");
    public static String weixinUrl = "http://weixin.qq.com";

    /**
     * Concatenated at class load, so reassigning siteUrl later leaves this and the other
     * site-based addresses unchanged.
     */
    public static String userInfoUrl = siteUrl + "/userinfo";

    public static String apiBaseUrl = System.getProperty("ppg.api.url", "http://api.vendor.example");
    /**
     * Every endpoint below that starts with ppgUrl inherits apiBaseUrl; with no property set,
     * oauthUrl is the fallback host followed by /ppg/oauth_url.
     */
    public static String ppgUrl = apiBaseUrl + "/ppg";
    public static String oauthUrl = ppgUrl + "/oauth_url";
    public static String updateUrl = ppgUrl + "/update";
    public static String adviceUrl = ppgUrl + "/advice";
    public static String attentionUrl = ppgUrl + "/attention";
    public static String uploadUrl = ppgUrl + "/upload";
    public static String updateTagUrl = ppgUrl + "/update_tag";

    public static String queryUrl = ppgUrl + "/query";
    public static String addFavoriteUrl = ppgUrl + "/add_favorite";
    public static String sharePpgUrl = ppgUrl + "/share_ppg";
    public static String listFavoriteUrl = ppgUrl + "/list_favorite";
    public static String userCountUrl = ppgUrl + "/user_count";
    public static String shareProductUrl = ppgUrl + "/share_product";
    public static String refreshUrl = ppgUrl + "/refresh";

    public static String listTagUrl = ppgUrl + "/list_tag";
    public static String pollingUrl = ppgUrl + "/polling";
    public static String hasNotifyUrl = ppgUrl + "/has_notify";
    public static String listNotifyUrl = ppgUrl + "/list_notify";
    public static String delTagUrl = ppgUrl + "/del_tag";
    public static String hasFavoriteUrl = ppgUrl + "/has_favorite";

    public static String ppgUserInfoUrl = ppgUrl + "/userinfo";
    public static String searchUrl = ppgUrl + "/search";
    /**
     * This URL has its own setting and is not derived from either base URL.
     */
    public static String helpPageUrl = System.getProperty("ppg.help.url", "http://ppg.vendor.example/page/help");

    /**
     * Built from apiBaseUrl directly, so it has no /ppg segment.
     */
    public static String marketUrl = apiBaseUrl + "/market";

    public static String adUrl = ppgUrl + "/ad";

    /**
     * Unlike the fields above, these three are final and cannot be reassigned.
     */
    public static final String loginErrorUrl = siteUrl + "/login/error";
    public static final String notFoundUrl = siteUrl + "/404";
    public static final String serverErrorUrl = siteUrl + "/500";

}

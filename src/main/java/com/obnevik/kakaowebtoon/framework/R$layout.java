/*
 * Holds integer layout resource IDs as non-final public statics: six social login button layouts
 * and eight WebView dialog layouts.
 */
package com.obnevik.kakaowebtoon.framework;

public abstract class R$layout {
    public static int login_facebook_btn = 2131558660;
    public static int login_twitter_btn = 2131558667;
    public static int login_google_btn = 2131558662;
    public static int login_kakao_btn = 2131558663;
    public static int login_line_btn = 2131558665;
    public static int login_apple_btn = 2131558659;

    // WebView dialogs
    public static int webview_page_info = 2131558986;
    /**
     * The webview_ layout IDs run from 2131558982 to 2131558989, unlike the scattered login ones.
     */
    public static int webview_ssl_certificate = 2131558987;
    public static int webview_ssl_success = 2131558988;
    public static int webview_ssl_warning = 2131558989;
    public static int webview_http_auth = 2131558982;
    public static int webview_js_alert_confirm = 2131558983;
    public static int webview_js_before_unload = 2131558984;
    public static int webview_js_prompt = 2131558985;
}

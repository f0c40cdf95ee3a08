/*
 * Declares, as one Java interface with no default bodies, the WebViewClient callbacks that a
 * listener of the browser view must answer, so an implementing class has to provide every method,
 * even with an empty body. Where WebViewClient has an older url-string form and a newer
 * WebResourceRequest form of a callback, both forms are declared and both must be implemented.
 */
package com.obnevik.kakaowebtoon.framework.webview.webkit;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * What BrowserWebView tells the clients added with addWebViewClient: the WebViewClient callbacks, with
 * onPageFinished also telling whether the page loaded without an error.
 */
public interface IWebViewClient {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url, boolean success);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    void onUnhandledKeyEvent(WebView view, KeyEvent event);

    void onFormResubmission(WebView view, Message dontResend, Message resend);

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onLoadResource(WebView view, String url);

    void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg);

    /**
     * As in WebViewClient, the handler must be told to proceed or cancel, and the stock
     * WebViewClient cancels.
     */
    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onReceivedClientCertRequest(WebView view, ClientCertRequest request);

    void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm);

    void onScaleChanged(WebView view, float oldScale, float newScale);

    void onReceivedLoginRequest(WebView view, String realm, String account, String args);

    /**
     * A null answer lets the WebView load the request itself, and a non-null response is used in
     * place of the network load.
     */
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    /**
     * This has the same shape as RequestExceptions.shouldInterceptRequest, which answers null for
     * every path except the icon paths.
     */
    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    void onPageCommitVisible(WebView view, String url);

    /**
     * In WebViewClient, answering false lets the loss of the render process end the app's own
     * process.
     */
    boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail);

    /**
     * Answering true keeps the WebView from loading the URL itself.
     */
    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    boolean shouldOverrideKeyEvent(WebView view, KeyEvent event);
}

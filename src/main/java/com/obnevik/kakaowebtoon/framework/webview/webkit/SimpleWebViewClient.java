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

import com.obnevik.kakaowebtoon.framework.webview.webkit.helper.RequestExceptions;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers without their own behavior delegate to the matching static method in DefaultImpls,
 * passing themselves as $this.
 */
public interface SimpleWebViewClient extends IWebViewClient {

    @Override
    void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * Unlike the platform callback, this one carries a success flag.
     */
    @Override
    void onPageFinished(WebView view, String url, boolean success);

    @Override
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    @Override
    void onReceivedError(final WebView view, final WebResourceRequest request, WebResourceError error);

    @Override
    void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse);

    @Override
    void onUnhandledKeyEvent(WebView view, KeyEvent event);

    @Override
    void onFormResubmission(final WebView view, final Message dontResend, final Message resend);

    @Override
    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    @Override
    void onLoadResource(WebView view, String url);

    @Override
    void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg);

    @Override
    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    @Override
    void onReceivedClientCertRequest(WebView view, ClientCertRequest request);

    @Override
    void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                   String realm);

    @Override
    void onScaleChanged(WebView view, float oldScale, float newScale);

    @Override
    void onReceivedLoginRequest(WebView view, String realm, String account, String args);

    @Override
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    @Override
    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    @Override
    void onPageCommitVisible(WebView view, String url);

    @Override
    boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail);

    @Override
    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    @Override
    boolean shouldOverrideUrlLoading(WebView view, String url);

    @Override
    boolean shouldOverrideKeyEvent(WebView view, KeyEvent event);


    /**
     * Default bodies. Void callbacks do nothing, and boolean callbacks return false, leaving the
     * event to the WebView's own handling. Both shouldInterceptRequest overloads route through
     * RequestExceptions.
     */
    public abstract class DefaultImpls {
        public static void doUpdateVisitedHistory(@NotNull SimpleWebViewClient $this, WebView view, String url, boolean isReload) {
        }

        public static void onFormResubmission(@NotNull SimpleWebViewClient $this, WebView view, Message dontResend, Message resend) {
        }

        public static void onLoadResource(@NotNull SimpleWebViewClient $this, WebView view, String url) {
        }

        public static void onPageCommitVisible(@NotNull SimpleWebViewClient $this, WebView view, String url) {
        }

        public static void onPageFinished(@NotNull SimpleWebViewClient $this, WebView view, String url, boolean success) {
        }

        public static void onPageStarted(@NotNull SimpleWebViewClient $this, WebView view, String url, Bitmap favicon) {
        }

        public static void onReceivedClientCertRequest(@NotNull SimpleWebViewClient $this, WebView view, ClientCertRequest request) {
        }

        public static void onReceivedError(@NotNull SimpleWebViewClient $this, WebView view, int errorCode, String description, String failingUrl) {
        }

        public static void onReceivedError(@NotNull SimpleWebViewClient $this, WebView view, WebResourceRequest request, WebResourceError error) {
        }

        public static void onReceivedHttpAuthRequest(@NotNull SimpleWebViewClient $this, WebView view, HttpAuthHandler handler, String host, String realm) {
        }

        public static void onReceivedHttpError(@NotNull SimpleWebViewClient $this, WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        }

        public static void onReceivedLoginRequest(@NotNull SimpleWebViewClient $this, WebView view, String realm, String account, String args) {
        }

        public static void onReceivedSslError(@NotNull SimpleWebViewClient $this, WebView view, SslErrorHandler handler, SslError error) {
        }

        /**
         * Returning false reports the render process loss as unhandled, and the system then ends
         * the app process.
         */
        public static boolean onRenderProcessGone(@NotNull SimpleWebViewClient $this, WebView view, RenderProcessGoneDetail detail) {
            return false;
        }

        public static void onScaleChanged(@NotNull SimpleWebViewClient $this, WebView view, float oldScale, float newScale) {
        }

        public static void onTooManyRedirects(@NotNull SimpleWebViewClient $this, WebView view, Message cancelMsg, Message continueMsg) {
        }

        public static void onUnhandledKeyEvent(@NotNull SimpleWebViewClient $this, WebView view, KeyEvent event) {
        }

        /**
         * A null request or a null URL passes a null url on. RequestExceptions is consulted in
         * every case, and its result, possibly null, decides whether the WebView loads the
         * resource itself.
         */
        public static WebResourceResponse shouldInterceptRequest(@NotNull SimpleWebViewClient $this, WebView view, WebResourceRequest request) {
            String url = null;
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            return RequestExceptions.shouldInterceptRequest(view, url);
        }

        public static WebResourceResponse shouldInterceptRequest(@NotNull SimpleWebViewClient $this, WebView view, String url) {
            // Same path as the request-based overload, so both platform entry points behave alike.
            return RequestExceptions.shouldInterceptRequest(view, url);
        }

        public static boolean shouldOverrideKeyEvent(@NotNull SimpleWebViewClient $this, WebView view, KeyEvent event) {
            // False lets the WebView process the key event itself.
            return false;
        }

        public static boolean shouldOverrideUrlLoading(@NotNull SimpleWebViewClient $this, WebView view, WebResourceRequest request) {
            // False lets the WebView load the URL itself instead of the app taking over the
            // navigation.
            return false;
        }

        public static boolean shouldOverrideUrlLoading(@NotNull SimpleWebViewClient $this, WebView view, String url) {
            // String-based variant with the same default: the WebView loads the URL.
            return false;
        }


    }
}

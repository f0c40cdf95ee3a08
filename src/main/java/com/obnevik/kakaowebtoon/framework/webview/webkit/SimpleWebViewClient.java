/*
 * Gives every IWebViewClient callback a default body, so an implementer overrides only the events
 * it cares about. Each default method forwards to a static method of the same name in DefaultImpls
 * and passes itself as $this, which none of those methods read. The defaults do nothing for the
 * void callbacks and return false for the boolean ones. Both request-interception variants go
 * through RequestExceptions. An override can still reach the default behaviour by calling the
 * matching DefaultImpls method directly.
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

import com.obnevik.kakaowebtoon.framework.webview.webkit.helper.RequestExceptions;

import org.jetbrains.annotations.NotNull;

public interface SimpleWebViewClient extends IWebViewClient {

    @Override
    default void onPageStarted(WebView view, String url, Bitmap favicon) {
        DefaultImpls.onPageStarted(this, view, url, favicon);
    }

    @Override
    default void onPageFinished(WebView view, String url, boolean success) {
        DefaultImpls.onPageFinished(this, view, url, success);
    }

    @Override
    default void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        DefaultImpls.onReceivedError(this, view, errorCode, description, failingUrl);
    }

    @Override
    default void onReceivedError(final WebView view, final WebResourceRequest request, WebResourceError error) {
        DefaultImpls.onReceivedError(this, view, request, error);
    }

    @Override
    default void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
        DefaultImpls.onReceivedHttpError(this, view, request, errorResponse);
    }

    @Override
    default void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        DefaultImpls.onUnhandledKeyEvent(this, view, event);
    }

    @Override
    default void onFormResubmission(final WebView view, final Message dontResend, final Message resend) {
        DefaultImpls.onFormResubmission(this, view, dontResend, resend);
    }

    @Override
    default void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        DefaultImpls.doUpdateVisitedHistory(this, view, url, isReload);
    }

    @Override
    default void onLoadResource(WebView view, String url) {
        DefaultImpls.onLoadResource(this, view, url);
    }

    @Override
    default void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        DefaultImpls.onTooManyRedirects(this, view, cancelMsg, continueMsg);
    }

    @Override
    default void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        DefaultImpls.onReceivedSslError(this, view, handler, error);
    }

    @Override
    default void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        DefaultImpls.onReceivedClientCertRequest(this, view, request);
    }

    @Override
    default void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                   String realm) {
        DefaultImpls.onReceivedHttpAuthRequest(this, view, handler, host, realm);
    }

    @Override
    default void onScaleChanged(WebView view, float oldScale, float newScale) {
        DefaultImpls.onScaleChanged(this, view, oldScale, newScale);
    }

    @Override
    default void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        DefaultImpls.onReceivedLoginRequest(this, view, realm, account, args);
    }

    /**
     * Both interception overloads end in the same RequestExceptions check; this one first turns
     * the request's Uri into a string.
     */
    @Override
    default WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return DefaultImpls.shouldInterceptRequest(this, view, request);
    }

    @Override
    default WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return DefaultImpls.shouldInterceptRequest(this, view, url);
    }

    @Override
    default void onPageCommitVisible(WebView view, String url) {
        DefaultImpls.onPageCommitVisible(this, view, url);
    }

    /**
     * Passes on the false result from DefaultImpls, which tells the WebView that the client did
     * not handle the loss of its render process.
     */
    @Override
    default boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return DefaultImpls.onRenderProcessGone(this, view, detail);
    }

    /**
     * Returning false leaves the navigation to the WebView itself.
     */
    @Override
    default boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return DefaultImpls.shouldOverrideUrlLoading(this, view, request);
    }

    @Override
    default boolean shouldOverrideUrlLoading(WebView view, String url) {
        return DefaultImpls.shouldOverrideUrlLoading(this, view, url);
    }

    @Override
    default boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return DefaultImpls.shouldOverrideKeyEvent(this, view, event);
    }


    /**
     * Holds the default bodies as static methods, so both the interface defaults and any
     * overriding implementer can share them; each takes the client as its first argument. Because
     * the class is abstract, it is used only through its static members.
     */
    public abstract class DefaultImpls {
        /**
         * History updates, form resubmissions, resource loads and commit-visible events are all
         * ignored by default.
         */
        public static void doUpdateVisitedHistory(@NotNull SimpleWebViewClient $this, WebView view, String url, boolean isReload) {
        }

        public static void onFormResubmission(@NotNull SimpleWebViewClient $this, WebView view, Message dontResend, Message resend) {
        }

        public static void onLoadResource(@NotNull SimpleWebViewClient $this, WebView view, String url) {
        }

        public static void onPageCommitVisible(@NotNull SimpleWebViewClient $this, WebView view, String url) {
        }

        /**
         * Page start and page finish, including the success flag, are left for implementers to
         * handle.
         */
        public static void onPageFinished(@NotNull SimpleWebViewClient $this, WebView view, String url, boolean success) {
        }

        public static void onPageStarted(@NotNull SimpleWebViewClient $this, WebView view, String url, Bitmap favicon) {
        }

        public static void onReceivedClientCertRequest(@NotNull SimpleWebViewClient $this, WebView view, ClientCertRequest request) {
        }

        /**
         * Both error overloads, and HTTP errors below, are accepted silently unless an implementer
         * overrides them.
         */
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
         * False means the client does not claim to have handled the render process loss.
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
         * Accepts a null request, or a request with a null Uri, by passing a null url, so
         * RequestExceptions decides what happens when the url is missing. When a Uri is present,
         * its full string form is passed on unchanged.
         */
        public static WebResourceResponse shouldInterceptRequest(@NotNull SimpleWebViewClient $this, WebView view, WebResourceRequest request) {
            String url = null;
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            return RequestExceptions.shouldInterceptRequest(view, url);
        }

        /**
         * The older string form passes the url through unchanged, so both overloads reach the same
         * check.
         */
        public static WebResourceResponse shouldInterceptRequest(@NotNull SimpleWebViewClient $this, WebView view, String url) {
            return RequestExceptions.shouldInterceptRequest(view, url);
        }

        /**
         * False lets the WebView handle the key event itself.
         */
        public static boolean shouldOverrideKeyEvent(@NotNull SimpleWebViewClient $this, WebView view, KeyEvent event) {
            return false;
        }

        /**
         * False lets the WebView load the requested url itself; the string overload below returns
         * the same result.
         */
        public static boolean shouldOverrideUrlLoading(@NotNull SimpleWebViewClient $this, WebView view, WebResourceRequest request) {
            return false;
        }

        public static boolean shouldOverrideUrlLoading(@NotNull SimpleWebViewClient $this, WebView view, String url) {
            return false;
        }


    }
}

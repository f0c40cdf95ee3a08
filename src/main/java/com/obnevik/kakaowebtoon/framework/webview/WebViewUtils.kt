package com.obnevik.kakaowebtoon.framework.webview

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.webview.webkit.SafeCookieManager

object WebViewUtils {
    private const val TAG = "WebViewUtils"

    /**
     * Gives the app's web server the reader's language as the cookie "lang", and lets the web view
     * keep the cookies of the pages it embeds.
     */
    @JvmStatic
    fun setWebtoonCookies(webView: WebView) {
        SafeCookieManager.acceptThirdPartyCookies(webView)
        val server = KWHostInfo.getWebViewServer() ?: return
        val host = Uri.parse(server).host ?: return
        SafeCookieManager.setCookie(server, "lang=${KWRegion.getMainLanguage()}; domain=$host; path=/")
        SafeCookieManager.flush()
    }

    /**
     * Whether a page that says it has loaded drew nothing (no content height); such a page is
     * logged.
     */
    @JvmStatic
    fun isEmptyContent(view: WebView?): Boolean {
        if (view == null) return false
        val empty = view.progress == 100 && view.contentHeight == 0
        if (empty) Log.w(TAG, "empty content: ${view.url}")
        return empty
    }

    /**
     * Runs the script in the page, on the main thread.
     */
    @JvmStatic
    fun evaluateJavascriptCompat(webView: WebView?, script: String) {
        webView ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null)
        } else {
            Handler(Looper.getMainLooper()).post { webView.evaluateJavascript(script, null) }
        }
    }
}

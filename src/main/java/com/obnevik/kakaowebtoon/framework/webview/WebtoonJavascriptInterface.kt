package com.obnevik.kakaowebtoon.framework.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import java.lang.ref.WeakReference

/**
 * The app's object in its web pages, as window.webtoon: a page calls endOrder() when the order it
 * shows is done, and the screen's JsCallbacks hear it on the main thread.
 */
class WebtoonJavascriptInterface(owner: Any) {

    interface JsCallback {
        fun onJsCallbackEndOrder()
    }

    companion object {
        const val NAME = "webtoon"
    }

    private val ownerRef = WeakReference(owner)
    private val callbacks = ArrayList<JsCallback>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var webViewRef: WeakReference<WebView>? = null

    fun addJsCallback(callback: JsCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    /**
     * Puts this object into the web view's pages.
     */
    fun add(webView: WebView, info: AppWebViewInfo?) {
        webView.addJavascriptInterface(this, NAME)
        webViewRef = WeakReference(webView)
    }

    /**
     * Takes this object out of its web view and forgets the callbacks.
     */
    fun clear() {
        webViewRef?.get()?.removeJavascriptInterface(NAME)
        webViewRef = null
        callbacks.clear()
    }

    @JavascriptInterface
    fun endOrder() {
        mainHandler.post {
            if (ownerRef.get() == null) return@post
            ArrayList(callbacks).forEach { it.onJsCallbackEndOrder() }
        }
    }
}

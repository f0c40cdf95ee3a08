package com.obnevik.kakaowebtoon.framework.webview.webkit

import android.webkit.WebSettings
import android.webkit.WebView
import com.obnevik.kakaowebtoon.util.network.NetworkManager

/**
 * The app's WebView settings.
 */
object AppWebViewSettingsUtils {

    /**
     * The settings every web view of the app gets: JavaScript, DOM storage, pages fitted to the
     * view, and no file access.
     */
    @JvmStatic
    fun initSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            textZoom = 100
        }
        updateMediaPlaybackRequiresUserGesture(webView)
    }

    /**
     * Videos start by themselves only on Wi-Fi; on other networks they wait for a tap.
     */
    @JvmStatic
    fun updateMediaPlaybackRequiresUserGesture(webView: WebView) {
        webView.settings.mediaPlaybackRequiresUserGesture = !NetworkManager.getInstance().isWifi()
    }

    /**
     * The settings of full browser pages: zoom by pinch, without the zoom buttons, and windows that
     * pages open themselves.
     */
    @JvmStatic
    fun expandSettings(webView: WebView) {
        webView.settings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(false)
        }
    }
}

package com.obnevik.kakaowebtoon.framework.webview.webkit

import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView

/**
 * CookieManager calls that do not crash when the device has no usable WebView (CookieManager then
 * throws): they do nothing, or answer null.
 */
object SafeCookieManager {
    private const val TAG = "SafeCookieManager"

    private fun manager(): CookieManager? = try {
        CookieManager.getInstance()
    } catch (e: Exception) {
        Log.w(TAG, "no CookieManager", e)
        null
    }

    @JvmStatic
    fun flush() {
        manager()?.flush()
    }

    @JvmStatic
    fun getCookie(url: String?): String? = url?.let { manager()?.getCookie(it) }

    @JvmStatic
    fun setCookie(url: String?, value: String?) {
        if (url == null || value == null) return
        manager()?.setCookie(url, value)
    }

    @JvmStatic
    @JvmOverloads
    fun acceptThirdPartyCookies(webView: WebView, accept: Boolean = true) {
        manager()?.setAcceptThirdPartyCookies(webView, accept)
    }
}

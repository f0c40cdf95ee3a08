package com.obnevik.kakaowebtoon.framework.webview.webkit.helper

import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.io.ByteArrayInputStream

/**
 * Requests that the app's web views answer themselves instead of loading them: the site icon that
 * pages ask for and that the app never shows gets an empty answer. Any other request loads as
 * usual (null).
 */
object RequestExceptions {
    private val EMPTY_PATHS = listOf("/favicon.ico", "/apple-touch-icon.png", "/apple-touch-icon-precomposed.png")

    @JvmStatic
    fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (url == null) return null
        val path = android.net.Uri.parse(url).path ?: return null
        if (EMPTY_PATHS.any { path.endsWith(it) }) {
            return WebResourceResponse("image/x-icon", null, ByteArrayInputStream(ByteArray(0)))
        }
        return null
    }
}

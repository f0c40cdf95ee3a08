/*
 * Lets script in a WebView trigger video loading, and hands each call to the listener on the main
 * thread.
 */
package com.obnevik.kakaowebtoon.app.event

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import androidx.annotation.Keep

//YouTube Player API 호출을 위한 webView브릿지
class YouTubePlayerBridge(private val listener: YoutubeBridgeListener) {
    @JavascriptInterface
    @Keep
    fun loadVideo() {
        Handler(Looper.getMainLooper()).post { listener.loadVideo() }
    }
}

package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView

class EventVideoBridgeListener(private val webView: BrowserWebView, private val data: EventViewData) : YoutubeBridgeListener {
    override fun loadVideo() {
        // Escape the URL so it stays inside the quoted JavaScript string
        val videoUrl = (data as EventViewData.EventVideoModule).videoUrl?.replace("\\", "\\\\")?.replace("'", "\\'")
        // Backslashes are doubled before quotes are escaped, so the added escapes stay single. A
        // null URL becomes cueVideo('null').
        webView.loadUrl("javascript:cueVideo('$videoUrl')")
    }
}

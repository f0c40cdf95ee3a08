/*
 * Lets several listeners share one WebView. Two inner clients, installed by initializeWebView,
 * copy each callback to the registered lists and combine their answers. pageError is shared state:
 * a page start clears it and a load error sets it, so onPageFinished can tell listeners whether
 * the load succeeded. customViewCallback is held while a page shows a full-screen view. Until
 * initializeWebView runs, the WebView's default clients are in place and the registered lists hear
 * nothing.
 */
package com.obnevik.kakaowebtoon.framework.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewSettingsUtils
import com.obnevik.kakaowebtoon.framework.webview.webkit.IWebViewClient
import com.obnevik.kakaowebtoon.framework.webview.webkit.WebViewBridgeFragment

/**
 * The app's WebView. It passes its page callbacks to every IWebViewClient added with
 * addWebViewClient (the first that answers true overrides a url or key, the first response
 * intercepts a request) and its chrome callbacks to the added bridge fragments. It follows the
 * lifecycle given to initializeWebView: paused and resumed with it, its state kept in the
 * AppWebViewInfo, destroyed with it.
 */
open class BrowserWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /**
     * Page listeners, in the order they were added. This order decides which client answers first.
     */
    private val webViewClients = ArrayList<IWebViewClient>()
    /**
     * The bridge fragments that hear the page's title, progress and icon.
     */
    private val chromeClients = ArrayList<WebViewBridgeFragment>()
    /**
     * Set by initializeWebView. It is the object that onPause writes the saved state into, and
     * that changePrivateBrowsing writes the flag into.
     */
    private var webViewInfo: AppWebViewInfo? = null
    /**
     * Kept so that a later initializeWebView can remove the observer from the old lifecycle first.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * True once the current load had a page-level error. onPageFinished reads it.
     */
    private var pageError = false
    /**
     * Non-null while a page shows a full-screen custom view.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /** The page scale last reported by the page. */
    var webViewScale = 1f
        /**
         * Starts at 1 and changes only through setWebViewScale.
         */
        private set

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            // Saves history and scroll into a fresh Bundle in the info before pausing. The next
            // initializeWebView with this info restores them.
            webViewInfo?.let { info -> info.webViewState = Bundle().also { saveState(it) } }
            onPause()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The observer removes itself, so no later event reaches the destroyed view. Both
            // lists are emptied, so the view lets go of its listeners before destroy().
            owner.lifecycle.removeObserver(this)
            webViewClients.clear()
            chromeClients.clear()
            destroy()
        }
    }

    /**
     * Sets the web view up for a screen: the app's settings, its clients, and the state kept in
     * info. A video player (isVideo) plays inline without waiting for a tap.
     */
    @JvmOverloads
    fun initializeWebView(info: AppWebViewInfo, lifecycle: Lifecycle, isVideo: Boolean = false) {
        // Stored first, because changePrivateBrowsing below writes its flag back into this info.
        webViewInfo = info
        AppWebViewSettingsUtils.initSettings(this)
        // Comes after initSettings, which sets the gesture rule from the network state. Run in the
        // other order, initSettings would undo this.
        if (isVideo) {
            settings.mediaPlaybackRequiresUserGesture = false
        }
        // Only private mode is applied here. A non-private info leaves cache mode and form saving
        // as they are.
        if (info.isPrivateBrowsing) changePrivateBrowsing(true)
        // Restores the history and scroll saved at the last onPause, if any.
        info.webViewState?.let { restoreState(it) }
        // Replaces any client set before, so callbacks now go to the registered lists.
        webViewClient = DispatchingWebViewClient()
        webChromeClient = DispatchingChromeClient()
        // Calling this again moves the observer to the new lifecycle instead of observing both.
        this.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycle = lifecycle
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Adds the zoom and page-opened window settings. initializeWebView does not apply them.
     */
    fun expandWebViewSetting() {
        AppWebViewSettingsUtils.expandSettings(this)
    }

    fun addWebViewClient(client: IWebViewClient) {
        // contains compares with equals, so an equal client is not added a second time.
        if (!webViewClients.contains(client)) webViewClients.add(client)
    }

    fun removeWebViewClient(client: IWebViewClient) {
        webViewClients.remove(client)
    }

    fun addWebChromeClient(client: WebViewBridgeFragment) {
        // Chrome clients stay registered until the lifecycle's onDestroy empties the list.
        if (!chromeClients.contains(client)) chromeClients.add(client)
    }

    /**
     * Goes back in the page history; false when there is nothing to go back to.
     */
    fun onBackPressed(): Boolean {
        if (canGoBack()) {
            goBack()
            return true
        }
        return false
    }

    /**
     * Private browsing keeps no cache and no form data.
     */
    fun changePrivateBrowsing(isPrivate: Boolean) {
        // Stored in the info so the mode comes back when initializeWebView runs again after
        // re-creation.
        webViewInfo?.isPrivateBrowsing = isPrivate
        settings.cacheMode = if (isPrivate) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
        settings.saveFormData = !isPrivate
        if (isPrivate) {
            // Drops what was cached before the switch, disk files included (true).
            clearCache(true)
            clearFormData()
        }
    }

    fun setWebViewScale(scale: Float) {
        webViewScale = scale
    }

    /**
     * Ends the full-screen view a page opened (a video's full-screen button): the page is told that
     * its custom view is hidden.
     */
    fun removeCustomViewCallback() {
        // Does nothing when no custom view is shown.
        val callback = customViewCallback ?: return
        // Cleared before the page is told, so a second call finds nothing to hide.
        customViewCallback = null
        callback.onCustomViewHidden()
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    private inner class DispatchingWebViewClient : WebViewClient() {
        /**
         * Walks a copy of the list, so a listener may add or remove clients during its callback.
         */
        private fun each(block: (IWebViewClient) -> Unit) = ArrayList(webViewClients).forEach(block)

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Each new load starts without error. The error callbacks below set the flag again.
            pageError = false
            each { it.onPageStarted(view, url, favicon) }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            // For example, a failed main document gives success false. A failed image reaches only
            // the request-based error path with isForMainFrame false, so it leaves success true.
            val success = !pageError
            each { it.onPageFinished(view, url, success) }
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            // This older callback carries no request, so any error it reports marks the page
            // failed.
            pageError = true
            each { it.onReceivedError(view, errorCode, description, failingUrl) }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only a failure of the main document marks the page failed. Subresource errors are
            // still passed on to the clients.
            if (request.isForMainFrame) pageError = true
            each { it.onReceivedError(view, request, error) }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            each { it.onReceivedHttpError(view, request, errorResponse) }
        }

        override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
            each { it.onUnhandledKeyEvent(view, event) }
        }

        override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
            // With no clients listening, the form is not resent. Otherwise each client gets both
            // messages to choose from.
            if (webViewClients.isEmpty()) dontResend.sendToTarget()
            each { it.onFormResubmission(view, dontResend, resend) }
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
            each { it.doUpdateVisitedHistory(view, url, isReload) }
        }

        override fun onLoadResource(view: WebView, url: String?) {
            each { it.onLoadResource(view, url) }
        }

        @Deprecated("Deprecated in Java")
        override fun onTooManyRedirects(view: WebView, cancelMsg: Message, continueMsg: Message) {
            each { it.onTooManyRedirects(view, cancelMsg, continueMsg) }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // an untrusted certificate is never accepted here; the clients only hear of it
            each { it.onReceivedSslError(view, handler, error) }
            handler.cancel()
        }

        override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
            each { it.onReceivedClientCertRequest(view, request) }
            // The clients hear of the request first. It is then cancelled, so no client
            // certificate is offered.
            request.cancel()
        }

        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String?, realm: String?) {
            each { it.onReceivedHttpAuthRequest(view, handler, host, realm) }
            // Cancelled after the clients have heard of it, so no credentials are given from here.
            handler.cancel()
        }

        override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
            each { it.onScaleChanged(view, oldScale, newScale) }
        }

        override fun onReceivedLoginRequest(view: WebView, realm: String?, account: String?, args: String?) {
            each { it.onReceivedLoginRequest(view, realm, account, args) }
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // The first non-null response wins, in the order the clients were added, and later
            // clients are not asked. Returning null lets the web view load the resource itself.
            for (client in ArrayList(webViewClients)) {
                client.shouldInterceptRequest(view, request)?.let { return it }
            }
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
            // Same rule for the older url-only callback.
            for (client in ArrayList(webViewClients)) {
                client.shouldInterceptRequest(view, url)?.let { return it }
            }
            return null
        }

        override fun onPageCommitVisible(view: WebView, url: String?) {
            each { it.onPageCommitVisible(view, url) }
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            var handled = false
            // Every client is told, even after one has handled it. The result is true if any
            // client returned true, and false when none did or there are no clients.
            each { if (it.onRenderProcessGone(view, detail)) handled = true }
            return handled
        }

        /**
         * any stops at the first true. For example, with clients A (false), B (true) and C, B
         * overrides the url and C never sees it. With no clients the result is false, so the web
         * view loads the url itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            ArrayList(webViewClients).any { it.shouldOverrideUrlLoading(view, request) }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
            ArrayList(webViewClients).any { it.shouldOverrideUrlLoading(view, url) }

        /**
         * Same first-true rule for key events. With no clients, the web view handles the key.
         */
        override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean =
            ArrayList(webViewClients).any { it.shouldOverrideKeyEvent(view, event) }
    }

    /**
     * Passes title, progress and icon to the bridge fragments. Custom views are only tracked here,
     * not shown.
     */
    private inner class DispatchingChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            ArrayList(chromeClients).forEach { it.onReceivedTitle(view, title) }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            ArrayList(chromeClients).forEach { it.onProgressChanged(view, newProgress) }
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
            ArrayList(chromeClients).forEach { it.onReceivedIcon(view, icon) }
        }

        override fun onShowCustomView(view: android.view.View?, callback: CustomViewCallback?) {
            // Only the callback is kept, so removeCustomViewCallback can end the view later. The
            // view itself is not attached anywhere by this class.
            customViewCallback = callback
        }

        override fun onHideCustomView() {
            // The page hid its own custom view, so there is nothing left to end.
            customViewCallback = null
        }
    }
}

/*
 * Shows a web page in a fragment with an optional title bar, plus a JavaScript bridge that lets
 * the page change the header, play video, open settings and show login. Arguments written by
 * newInstance are read in onCreate. onViewCreated then sets up the back button, title, cookies and
 * bridge, and loads the URL into the WebView that obtainWebView finds in the inflated layout. A
 * login or logout event, a result from the video activity and the task returning to the foreground
 * all lead to reload. Cleanup is split: the bridge, receiver and task listener go in
 * onDestroyView, and the event subscription goes in onDestroy.
 */
package com.obnevik.kakaowebtoon.app.cash

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.TaskStateManager
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView
import com.obnevik.kakaowebtoon.framework.webview.WebViewUtils
import com.obnevik.kakaowebtoon.framework.webview.WebtoonJavascriptInterface
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewFragment
import com.obnevik.kakaowebtoon.framework.webview.webkit.IWebViewClient
import com.obnevik.kakaowebtoon.framework.webview.webkit.SafeCookieManager
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.addTo

import io.reactivex.disposables.CompositeDisposable

class CashFriendsWebViewFragment : AppWebViewFragment(), TaskStateManager.OnTaskChangeListener {
    private var webViewUrl: String? = null
    private var webViewTitle: String? = null
    private var noTitleBar = false
    private var isPrivate = false
    private var titleTextView: TextView? = null
    private var titleMaskView: View? = null
    /**
     * Holds the login-event subscription for the whole fragment instance, so it outlives view
     * recreation and is disposed only in onDestroy.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Given to the video activity so that any result, whatever its code or data, makes the page
     * reload.
     */
    private var videoPlayResultReceiver: ResultReceiver? = null

    /**
     * Set as a side effect of getJavascriptInterface so onViewCreated can attach the same bridge
     * and onDestroyView can clear it; it stays null until the base class asks for an interface.
     */
    private var cashFriendsJavascriptInterface: CashFriendsWebInterface? = null

    /**
     * Each call builds a new bridge and overwrites the stored reference, so only the most recent
     * one is attached and cleared.
     */
    override fun getJavascriptInterface(): WebtoonJavascriptInterface {
        return CashFriendsWebInterface(this).apply {
            this@CashFriendsWebViewFragment.cashFriendsJavascriptInterface = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Bundle.getString returns the default both when the key is absent and when it maps to
            // null, so newInstance(null, …) loads this default page.
            webViewUrl = getString(EXTRA_URL, "https://rewards.example/app/offerwall")
            webViewTitle = getString(EXTRA_HEADER_TITLE, "")
            noTitleBar = getBoolean(EXTRA_NO_TITLE_BAR, false)
            isPrivate = getBoolean(EXTRA_IS_PRIVATE, false)
        }
        // The main-looper Handler makes reload run on the UI thread wherever the result is sent
        // from.
        videoPlayResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                reload()
            }
        }
        //Listen LoginEvent
        RxBus.receive(RxEvent.LoginResultEvent::class.java) {
            // Only login success and logout success reload the page; every other result is
            // ignored.
            when (it.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS -> reload()
                LoginResultEventType.LOGOUT_SUCCESS -> reload()
                else -> {

                }
            }
        }.addTo(mDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cash_friends_webview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Walks back through the WebView history first, and hands the press to the activity only
        // when there is no history or no WebView.
        view.findViewById<View>(R.id.cashFriendsBackButton)?.setOnClickListener {
            val webView = webView
            if (null != webView && webView.canGoBack()) {
                webView.goBack()
            } else {
                activity?.onBackPressed()
            }
        }
        titleTextView = view.findViewById(R.id.cashFriendsTitleTextView)
        titleMaskView = view.findViewById(R.id.cashFriendsTitleMaskView)
        // A null or empty title leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(webViewTitle)) {
            titleTextView?.text = webViewTitle
        }
        if (noTitleBar) {
            view.findViewById<View>(R.id.cashFriendsTitleContainer)?.visibility = View.GONE
        }
        val hostActivity = activity
        // A host activity that implements IWebViewClient also receives this WebView's client
        // callbacks.
        if (hostActivity is IWebViewClient) {
            webView?.addWebViewClient(hostActivity)
        }
        webViewUrl?.let { url ->
            webView?.let { webView ->
                if (savedInstanceState == null) {
                    if (isPrivate) {
                        webView.changePrivateBrowsing(true)
                    }
                    cashFriendsJavascriptInterface?.add(webView)
                    SafeCookieManager.acceptThirdPartyCookies(webView)
                    val cookies = SafeCookieManager.getCookie(url)
                    // Only existing cookies without a language entry get one added
                    if (cookies != null && !cookies.contains("lang=")) {
                        SafeCookieManager.setCookie(url, "lang=" + KWRegion.getMainLanguage())
                    }
                    webView.loadUrl(url)
                } else {
                    webView.loadUrl(url)
                }
            }
        }
        // Registered once per view and removed in onDestroyView, so foreground callbacks arrive
        // only while a view exists.
        TaskStateManager.instance.addOnTaskChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cashFriendsJavascriptInterface?.clear()
        // After this, a playVideo call would pass a null receiver, and no reload would follow the
        // video.
        videoPlayResultReceiver = null
        TaskStateManager.instance.removeOnTaskChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
    }

    override fun obtainWebView(context: Context): BrowserWebView {
        // Uses requireView, so it only works after onCreateView has returned the layout; before
        // that it throws.
        return requireView().findViewById(R.id.cashFriendsWebView)
    }

    override fun onTaskForeground() {
        // Every time the task comes back to the foreground, the page is asked to reload.
        reload()
    }

    override fun onTaskBackground() {

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Gives the WebView focus again at the start of each page load.
        view?.requestFocus()
    }

    override fun onPageFinished(view: WebView?, url: String?, isReceivedError: Boolean) {
        super.onPageFinished(view, url, isReceivedError)
        if (isReceivedError) {
            // Cookies are flushed to storage only when the page finished with an error.
            SafeCookieManager.flush()
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        webView?.setWebViewScale(newScale)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Host lookup, timeout, connect and IO errors are shown as connection problems; any other
        // code is logged with its description and shown as a temporary error.
        if (WebViewClient.ERROR_HOST_LOOKUP == errorCode || WebViewClient.ERROR_TIMEOUT == errorCode || WebViewClient.ERROR_CONNECT == errorCode || WebViewClient.ERROR_IO == errorCode) {
            CustomToastView.showAtBottom(context,R.string.android_error_connection)
        } else {
            Logger.log(Log.ERROR, description)
            CustomToastView.showAtBottom(context,R.string.android_error_temporary)
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // With the renderer gone, the activity is finished so the dead WebView is not used.
        // Returning true tells WebView the crash was handled, even when no activity is attached
        // and nothing else happens.
        activity?.let {
            CustomToastView.showAtMiddle(this.activity,R.string.android_error_webview)
            it.finish()
        }
        return true
    }

    fun setHeaderTitle(type: String? = "", content: String? = "", opacity: Float = 1.0f) {
        titleTextView?.text = content
        // The mask's alpha is the inverse of opacity: opacity 1.0 makes the mask transparent, and
        // 0.25 gives it alpha 0.75. A null content clears the title text.
        titleMaskView?.alpha = 1 - opacity
    }

    fun playVideo(videoUrl: String, orientation: String, ask: String, popupUrl: String) {
        CashFriendsVideoActivity.startActivity(this.activity, videoUrl, orientation,ask,popupUrl,videoPlayResultReceiver)
    }

    fun showAdIdSetting() {
        startActivity(Intent("com.google.android.gms.settings.ADS_PRIVACY"))
    }

    fun showCustomerCenter() {
        // Opens the inquiry page only while the fragment is attached to a context.
        context?.also {
            WebBrowserActivity.startActivity(
                activity,
                KWUrl.getUrlInquiry(),
                resources.getString(R.string.more_customer_inquiry),
                true
            )
        }
    }

    fun reload() {
        // Asks the page's own script object to reload instead of reloading the WebView, so the
        // page decides what to refresh.
        WebViewUtils.evaluateJavascriptCompat(webView, "javascript:window.kakaowebtoonWeb.reload();")
    }

    fun showLogin() {
        // Using the child fragment manager ties the login dialog to this fragment's lifecycle.
        LoginPopupDialogFragment.show(childFragmentManager)
    }

    companion object {
        const val TAG = "CashFriendsWebViewFragment"
        const val DEBUG = false
        const val EXTRA_URL = "extra.url"
        const val EXTRA_HEADER_TITLE = "extra.header.title"
        const val EXTRA_NO_TITLE_BAR = "extra.no.webViewTitle.bar"
        const val EXTRA_IS_PRIVATE = "extra.private"

        /**
         * A null webUrl falls back to the default page in onCreate, and a null headerTitle becomes
         * an empty string, so the layout's title stays.
         */
        fun newInstance(webUrl: String?, headerTitle: String?, noTitleBar: Boolean = false, isPrivate: Boolean = false): CashFriendsWebViewFragment {
            return CashFriendsWebViewFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString(EXTRA_URL, webUrl)
                    bundle.putString(EXTRA_HEADER_TITLE, headerTitle)
                    bundle.putBoolean(EXTRA_NO_TITLE_BAR, noTitleBar)
                    bundle.putBoolean(EXTRA_IS_PRIVATE, isPrivate)
                }
            }
        }
    }
}

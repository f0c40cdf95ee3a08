/*
 * Shows a web page inside a fragment. newInstance stores the URL, header title and display flags
 * in the fragment arguments, and onCreate reads them back. onViewCreated then applies the title
 * bar settings, links the hosting activity's web client, prepares private mode and cookies on
 * first creation, and loads the URL. WebView callbacks drive a loading indicator: onPageStarted
 * shows it, and onPageFinished or onReceivedError hides it. While the user is logged out, a
 * login-success event reloads the page. The fragment registers as a TaskStateManager listener once
 * a URL is present and unregisters in onDestroyView.
 */
package com.obnevik.kakaowebtoon.app.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.TaskStateManager
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView
import com.obnevik.kakaowebtoon.framework.webview.WebViewUtils
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewFragment
import com.obnevik.kakaowebtoon.framework.webview.webkit.IWebViewClient
import com.obnevik.kakaowebtoon.framework.webview.webkit.SafeCookieManager
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.onCompatBackPressed
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class BrowserWebViewFragment:
    AppWebViewFragment(),
    UserEventPage,
    TaskStateManager.OnTaskChangeListener {
    companion object {
        const val TAG = "BrowserWebViewFragment"
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_HEADER_TITLE = "EXTRA_HEADER_TITLE"
        const val EXTRA_NO_TITLE_BAR = "extra.no.webViewTitle.bar"
        const val EXTRA_IS_PRIVATE = "extra.private"
        const val EXTRA_HAS_GRADIENT = "extra.has.gradient"

        /**
         * Puts every option into the arguments Bundle so the values survive fragment recreation. A
         * null url is stored as null, and onCreate's getString then returns its default URL for
         * that key instead.
         */
        fun newInstance(url: String?,
            headerTitle: String?,
            hasNoTitleBar: Boolean = false,
            isPrivate: Boolean = false,
            hasGradient: Boolean = false): BrowserWebViewFragment {
            val fragment = BrowserWebViewFragment()
            val arg = Bundle()
            arg.putString(EXTRA_URL, url)
            arg.putString(EXTRA_HEADER_TITLE, headerTitle)
            arg.putBoolean(EXTRA_NO_TITLE_BAR, hasNoTitleBar)
            arg.putBoolean(EXTRA_IS_PRIVATE, isPrivate)
            arg.putBoolean(EXTRA_HAS_GRADIENT, hasGradient)
            fragment.arguments = arg

            return fragment
        }
    }

    protected val mDisposable = CompositeDisposable()
    private var webViewUrl: String? = null
    private var webViewTitle: String? = null
    private var noTitleBar = false
    private var isPrivate = false
    private var hasGradient = false
    private var progressView: ImageView? = null
    private var progressDrawable: Drawable? = null
    private var isProgressShown = false
    override var isTrackEventReady: Boolean = false

    override val section: String = ""
    override val page: String = ""
    override val actionName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, every field keeps its declared default and webViewUrl stays null, so
        // onViewCreated returns before loading anything.
        val bundle = arguments
        if (bundle != null) {
            webViewUrl = bundle.getString(EXTRA_URL, "https://comics.example")
            webViewTitle = bundle.getString(EXTRA_HEADER_TITLE, "")
            noTitleBar = bundle.getBoolean(EXTRA_NO_TITLE_BAR, false)
            isPrivate= bundle.getBoolean(EXTRA_IS_PRIVATE, false)
            hasGradient= bundle.getBoolean(EXTRA_HAS_GRADIENT, false)
        }

        // 비밀 로그인에서 성공후 리프레쉬
        if (savedInstanceState == null && !LoginManager.getInstance().isLogin) {
            // Subscribes only on a fresh creation while logged out. The flow runs in
            // lifecycleScope, so it stops when the fragment is destroyed. Only LOGIN_SUCCESS
            // reloads the page; a null webView makes the reload a no-op.
            EventBus.events.filterIsInstance<KWEvent.LoginResultEvent>()
                .onEach {
                    when(it.loginResult){
                        LoginResultEventType.LOGIN_SUCCESS -> {
                            webView?.reload()
                        }
                        else -> {}
                    }
                }
                .launchIn(this.lifecycleScope)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.browser_webview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the layout's original drawable, because hideProgressView clears the image to null
        // and showProgressView must put it back.
        progressView= view.findViewById(R.id.id_web_view_loading_view)
        progressDrawable = progressView?.drawable
        view.findViewById<ViewGroup>(R.id.webview_layout)?.let {
            it.setMaxWidthPadding()
        }
        view.findViewById<View>(R.id.id_back_button)?.setOnClickListener {
            onCompatBackPressed()
        }
        if (!TextUtils.isEmpty(webViewTitle)) {
            view.findViewById<TextView>(R.id.id_title_text_view)?.text = webViewTitle
        }
        if (noTitleBar) {
            view.findViewById<View>(R.id.id_title_container)?.visibility= View.GONE
        }

        // If the hosting activity implements IWebViewClient, it is added as an extra client and
        // receives this WebView's callbacks too.
        activity?.let {
            webView?.let { webView ->
                if (it is IWebViewClient) {
                    webView.addWebViewClient(it)
                }
            }
        }

        // Everything below, including the TaskStateManager registration, is skipped when no URL
        // was resolved.
        val url = webViewUrl ?: return
        webView?.let { webView ->
            if (savedInstanceState == null) {
                if (isPrivate) {
                    webView.changePrivateBrowsing(true)
                }
                WebViewUtils.setWebtoonCookies(webView)
            }

            webView.loadUrl(url)
        }

        TaskStateManager.getInstance().addOnTaskChangeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The page view event is sent only when all three tracking values are non-empty. They are
        // empty here, so it fires only in subclasses that override them.
        if (section.isNotEmpty() && page.isNotEmpty() && actionName.isNotEmpty()) {
            // PageViewEvent
            pageViewEvent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TaskStateManager.getInstance().removeOnTaskChangeListener(this)
    }

    override fun onTaskForeground() {
    }

    override fun onTaskBackground() {
    }

    /**
     * Uses requireView, so this throws if called before onCreateView has returned the view. The
     * layout must contain id_web_view as a BrowserWebView.
     */
    override fun obtainWebView(context: Context): BrowserWebView {
        return requireView().findViewById(R.id.id_web_view)
    }

    override fun onPageFinished(view: WebView?, url: String?, pageStarted: Boolean) {
        super.onPageFinished(view, url, pageStarted)
        // Content checking and the cookie flush to storage run only when the page load was
        // reported as started. The progress indicator is hidden in either case.
        if (pageStarted) {
            WebViewUtils.isEmptyContent(view)
            SafeCookieManager.flush()
        }
        hideProgressView()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Gives the page focus as soon as loading starts, then shows the indicator.
        view?.requestFocus()
        showProgressView()
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        // Forwards the new zoom level to the BrowserWebView so it tracks the current scale.
        webView?.setWebViewScale(newScale)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        // The four connectivity errors (connect, timeout, host lookup, I/O) open a network error
        // popup whose retry reloads the page. The isAdded check is needed because
        // childFragmentManager throws when the fragment is detached. Any other error is logged and
        // shown as a temporary-error toast.
        if (errorCode == WebViewClient.ERROR_CONNECT ||
            errorCode == WebViewClient.ERROR_TIMEOUT ||
            errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
            errorCode == WebViewClient.ERROR_IO) {
            if (isAdded) {
                PopupHelper.networkError(childFragmentManager, null) {
                    view?.reload()
                }
            }
        } else {
            Logger.e(description ?: "")
            CustomToastView.showAtBottom(context, string.android_error_temporary)
        }
        hideProgressView()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The page's own title fills the title bar only when no header title was passed. For
        // example, with an empty EXTRA_HEADER_TITLE the page title is shown; with "Help" passed
        // in, "Help" stays.
        if (TextUtils.isEmpty(webViewTitle)) {
            val titleView = this.view?.findViewById<TextView>(R.id.id_title_text_view)
            titleView?.text = title
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Returning true tells the WebView that the render crash was handled, so the app is not
        // killed. The activity is finished so the WebView, which can no longer be used, is not
        // touched again.
        activity?.apply {
            CustomToastView.showAtMiddle(this, string.android_error_webview)
            finish()
        }
        return true
    }

    /*
        progressbar
     */
    private fun showProgressView() {
        // The isProgressShown flag makes repeated onPageStarted calls (redirects, for example) set
        // the drawable and visibility only once until the next hide.
        if (progressView != null && !isProgressShown) {
            isProgressShown= true
            progressView?.setImageDrawable(progressDrawable)
            progressView?.visibility= View.VISIBLE
        }
    }

    private fun hideProgressView() {
        // isShown is true only when the view is attached and it and all its ancestors are visible.
        // Only then are the flag reset and the image cleared.
        if (progressView?.run { isShown } == true) {
            isProgressShown= false
            progressView?.setImageDrawable(null)
            progressView?.visibility= View.GONE
        }
    }

    // OnEvent Javascript
    fun jsEventDispatcher(jsEvent: String) {
        // Runs the given JavaScript string in the current page through WebViewUtils' compatibility
        // helper, using the WebView obtained for this fragment's context.
        WebViewUtils.evaluateJavascriptCompat(getWebView(context), jsEvent)
    }
}

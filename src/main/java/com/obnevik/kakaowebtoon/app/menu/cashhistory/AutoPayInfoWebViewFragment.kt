/*
 * Shows a billing server's auto-payment information page in a WebView by POSTing the signed-in
 * user's id, token and a SHA-256 key built by getBillDataKey. newInstance stores the title,
 * title-bar and private-browsing flags in the arguments, and onCreate reads them back and fixes
 * the target URL. onViewCreated binds the header, configures the WebView and sends the POST. The
 * WebView callbacks toggle a loading image through showProgressView and hideProgressView, which
 * share isProgressShown, and they also handle load errors, title changes and a lost renderer. The
 * fragment registers as a task-change listener in onViewCreated and unregisters in onDestroyView.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.TaskStateManager
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView
import com.obnevik.kakaowebtoon.framework.webview.WebViewUtils
import com.obnevik.kakaowebtoon.framework.webview.WebtoonJavascriptInterface
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewFragment
import com.obnevik.kakaowebtoon.framework.webview.webkit.IWebViewClient
import com.obnevik.kakaowebtoon.framework.webview.webkit.SafeCookieManager
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.onCompatBackPressed

import io.reactivex.disposables.CompositeDisposable

import java.net.URLEncoder
import java.security.MessageDigest

import kotlin.text.Charsets

class AutoPayInfoWebViewFragment : AppWebViewFragment(), TaskStateManager.OnTaskChangeListener, UserEventPage {

    companion object {
        const val TAG = "AutoPayInfoWebViewFragment"

        const val EXTRA_IS_PRIVATE = "extra.private"
        const val EXTRA_HEADER_TITLE = "EXTRA_HEADER_TITLE"
        const val EXTRA_NO_TITLE_BAR = "extra.no.webViewTitle.bar"

        /**
         * By default the title bar is shown and private browsing is off. A null title is stored
         * as-is; onCreate reads it back as an empty string, so the layout's own title text is
         * kept.
         */
        fun newInstance(headerTitle : String?, noTitleBar: Boolean = false, isPrivate: Boolean = false) : AutoPayInfoWebViewFragment {
            return AutoPayInfoWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_HEADER_TITLE, headerTitle)
                    putBoolean(EXTRA_NO_TITLE_BAR, noTitleBar)
                    putBoolean(EXTRA_IS_PRIVATE, isPrivate)
                }
            }
        }
    }

    private var webViewTitle: String = ""
    private var noTitleBar: Boolean = false
    private var isPrivate : Boolean = false

    private var progressView: ImageView? = null
    private var progressDrawable: Drawable? = null
    /**
     * Set by showProgressView. hideProgressView clears it only when the image is currently on
     * screen.
     */
    private var isProgressShown = false

    private var webtoonJavascriptInterface: WebtoonJavascriptInterface? = null

    private var webViewUrl: String = ""

    private val mDisposable = CompositeDisposable()

    /**
     * All three tracking values are empty, so the check in onStart never calls pageViewEvent.
     */
    override val section: String = ""
    override val page: String = ""
    override val actionName: String = ""

    override var isTrackEventReady: Boolean = false

    private fun hideProgressView() {
        progressView?.let {
            if (it.isShown) {
                isProgressShown = false
                it.setImageDrawable(null)
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The flag stops repeated onPageStarted calls, such as those from redirects, from resetting
     * the drawable that is already showing.
     */
    private fun showProgressView() {
        progressView?.let {
            if (!isProgressShown) {
                isProgressShown = true
                it.setImageDrawable(progressDrawable)
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs the given script string in this fragment's WebView through WebViewUtils.
     */
    fun jsEventDispatcher(jsEvent: String) {
        WebViewUtils.evaluateJavascriptCompat(getWebView(context), jsEvent)
    }

    /**
     * Uses requireView, so this works only after onCreateView has returned. The cast fails if the
     * layout's id_web_view is not a BrowserWebView.
     */
    override fun obtainWebView(context: Context): BrowserWebView {
        return requireView().findViewById(R.id.id_web_view) as BrowserWebView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            webViewTitle = it.getString(EXTRA_HEADER_TITLE, "")
            noTitleBar = it.getBoolean(EXTRA_NO_TITLE_BAR, false)
            isPrivate = it.getBoolean(EXTRA_IS_PRIVATE, false)
        }
        // Only created here; nothing in this file attaches it to the WebView.
        webtoonJavascriptInterface = WebtoonJavascriptInterface(this)
        webViewUrl = KWHostInfo.billingServer + "/v1/auto-payment/info"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.browser_webview_fragment_has_gradient, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TaskStateManager.getInstance().removeOnTaskChangeListener(this)
    }

    /**
     * For a page that actually started, it checks for empty content and flushes cookies so cookies
     * set by the page are persisted. The progress image is hidden in every case.
     */
    override fun onPageFinished(view: WebView?, url: String?, pageStarted: Boolean) {
        super.onPageFinished(view, url, pageStarted)
        if (pageStarted) {
            WebViewUtils.isEmptyContent(view)
            SafeCookieManager.flush()
        }
        hideProgressView()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Moves focus to the WebView as each load begins, before the loading image is shown.
        view?.requestFocus()
        showProgressView()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Connection-type failures offer a retry popup whose action reloads the page. The isAdded
        // guard is needed because childFragmentManager throws when the fragment is detached. All
        // other codes are logged and shown as a generic toast.
        when (errorCode) {
            WebViewClient.ERROR_TIMEOUT,
            WebViewClient.ERROR_IO,
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_HOST_LOOKUP -> if (isAdded) {
                PopupHelper.networkError(childFragmentManager) {
                    view?.reload()
                }
            }
            else -> {
                Logger.log(Log.ERROR, description)
                CustomToastView.showAtBottom(context, com.obnevik.kakaowebtoon.env.R.string.android_error_temporary)
            }
        }
        // Runs after both branches, so a failed load never leaves the spinner visible.
        hideProgressView()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The page title overwrites the header text, including any title set from the arguments.
        // this.view refers to the fragment's root view, not the WebView parameter.
        this.view?.findViewById<TextView>(R.id.id_title_text_view)?.text = title
    }

    /**
     * Shows a toast and finishes the host activity. Returning true tells the system the crash was
     * handled, so the app process is not killed.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?) : Boolean {
        activity?.let {
            CustomToastView.showAtMiddle(it, "웹뷰에 문제가 발생하였습니다. 다시 실행해주세요.")
            it.finish()
        }
        return true
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        // Passes the new zoom level on to the BrowserWebView.
        webView?.setWebViewScale(newScale)
    }

    override fun onStart() {
        super.onStart()
        if (section.isNotEmpty() && page.isNotEmpty() && actionName.isNotEmpty()) {
            pageViewEvent()
        }
    }

    override fun onTaskBackground() {}

    override fun onTaskForeground() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.id_web_view_loading_view)
        // Keeps the layout's drawable so showProgressView can restore it after hideProgressView
        // clears the image.
        progressDrawable = progressView?.drawable
        view.findViewById<View>(R.id.id_back_button)?.setOnClickListener {
            onCompatBackPressed()
        }

        if (!TextUtils.isEmpty(webViewTitle)) {
            view.findViewById<TextView>(R.id.id_title_text_view)?.text = webViewTitle
        }
        if (noTitleBar) {
            view.findViewById<View>(R.id.id_title_container)?.visibility = View.GONE
        }

        webView?.apply {
            // If the host activity implements IWebViewClient, it also receives the WebView
            // callbacks.
            if (activity is IWebViewClient) {
                addWebViewClient(activity as IWebViewClient)
            }
            // Cached content is used only while it is still valid; otherwise the page is loaded
            // from the network.
            settings.cacheMode = WebSettings.LOAD_DEFAULT

            // Applied only on first creation. After a restore, private mode and cookies are not
            // set again, but the POST below is still sent.
            if (savedInstanceState == null) {
                if (isPrivate) changePrivateBrowsing(true)
                WebViewUtils.setWebtoonCookies(this)
            }

            // Sends a form body. Only userId and accessToken are URL-encoded, so an id like "a b"
            // is sent as "a+b", while the other values go out raw. uiMode is included only while a
            // context is attached.
            postUrl(webViewUrl,("siteCode=" + "KW_KR" +
                    "&userId=" + URLEncoder.encode(LoginManager.Companion.instance.userId, "UTF-8") +
                    "&accessToken=" + URLEncoder.encode(LoginManager.Companion.instance.token, "UTF-8") +
                    "&langCode=" + KWRegion.mainLanguage +
                    "&viewType=WEB" +
                    "&agentType=ANDROID" +
                    "&billData=" + getBillDataKey() +
                    "&resultUrl=" + "kakaowebtoon://billing-result-success" +
                    "&failUrl=" + "kakaowebtoon://billing-result-fail" +
                    (if (context != null) "&uiMode=" + UiUtils.getAppThemeString(context!!) else "")
                    ).toByteArray())
        }

        // Paired with the removal in onDestroyView, so the listener lives only as long as the
        // view.
        TaskStateManager.getInstance().addOnTaskChangeListener(this)
    }

    // Lowercase hex SHA-256 of site code, user id, token and salt
    @OptIn(ExperimentalUnsignedTypes::class)
    private fun getBillDataKey() : String {
        // The parts are joined with no separators before hashing. The same user and token
        // therefore always give the same key.
        val source = "KW_KR" + LoginManager.Companion.instance.userId + LoginManager.Companion.instance.token + "BILL_DATA_SALT_PLACEHOLDER"
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray(Charsets.UTF_8))
        // asUByteArray makes bytes of 0x80 and above print as two hex digits instead of a negative
        // number, and padStart turns 0x0a into "0a". The 32 digest bytes become 64 characters.
        return digest.asUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
    }
}

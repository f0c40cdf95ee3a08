/*
 * Shows a billing-server cash receipt page in a web view by POSTing the user's id, token and
 * display options as form data. onCreate reads the newInstance arguments and picks the endpoint by
 * whether creditId is null. onViewCreated sets up the title bar, progress image and web view, then
 * posts. It relies on webViewUrl already being set by onCreate. The web-client callbacks toggle
 * the progress image, replace the title and offer a retry on network errors. The fragment adds
 * itself as a TaskStateManager listener in onViewCreated and removes itself in onDestroyView.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt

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
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView
import com.obnevik.kakaowebtoon.framework.webview.WebViewUtils
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewFragment
import com.obnevik.kakaowebtoon.framework.webview.webkit.IWebViewClient
import com.obnevik.kakaowebtoon.framework.webview.webkit.SafeCookieManager
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.onCompatBackPressed
import io.reactivex.disposables.CompositeDisposable
import java.net.URLEncoder

class CashReceiptWebViewFragment : AppWebViewFragment(),
    TaskStateManager.OnTaskChangeListener, UserEventPage {
    private var webViewTitle: String? = null
    private var noTitleBar: Boolean = false
    private var isPrivate: Boolean = false
    private var creditId: String? = null
    private var progressView: ImageView? = null
    private var progressDrawable: Drawable? = null
    /**
     * Stops showProgressView from resetting the drawable on every page start while the image is
     * already up.
     */
    private var isProgressShown: Boolean = false
    private val mDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Stays empty until onCreate sets it, so loadUrl must not run earlier.
     */
    private var webViewUrl = ""

    /**
     * All three tracking names are empty, so the check in onStart never calls pageViewEvent.
     */
    override val section: String
        get() = ""
    override val page: String
        get() = ""
    override val actionName: String
        get() = ""
    override var isTrackEventReady: Boolean = false

    /**
     * Acts only when the image is on screen. It clears the drawable and removes the view from
     * layout.
     */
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
     * Example: with creditId null the body is
     * siteCode=KW_KR&userId=…&accessToken=…&langCode=…&agentType=ANDROID&viewType=WEB&uiMode=….
     * With creditId "42", &creditId=42 takes the place of viewType. uiMode is left out when the
     * fragment has no context.
     */
    private fun loadUrl() {
        val postData =
            buildString {
                append("siteCode=KW_KR")
                // The id and token are URL-encoded so that characters like & or = in them cannot
                // split the form fields.
                append("&userId=${URLEncoder.encode(LoginManager.getInstance().userId, "UTF-8")}")
                append("&accessToken=${URLEncoder.encode(LoginManager.getInstance().token, "UTF-8")}")
                append("&langCode=${KWRegion.getMainLanguage()}")
                append("&agentType=ANDROID")
                //화면 구분 코드: creditId가 없으면 viewType=WEB
                if (creditId == null) {
                    append("&viewType=WEB")
                } else {
                    append("&creditId=$creditId")
                }
                context?.let {
                    append("&uiMode=${UiUtils.getAppThemeString(it)}")
                }
            }
        // Kotlin's toByteArray encodes as UTF-8 by default. When the web view is null, nothing is
        // posted.
        webView?.postUrl(webViewUrl, postData.toByteArray())
    }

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
     * Runs the given script string in this fragment's web view through WebViewUtils.
     */
    fun jsEventDispatcher(jsEvent: String) {
        WebViewUtils.evaluateJavascriptCompat(getWebView(context), jsEvent)
    }

    /**
     * requireView throws if the base class asks for the web view before onCreateView has returned
     * a view.
     */
    override fun obtainWebView(context: Context): BrowserWebView {
        return requireView().findViewById(R.id.id_web_view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            webViewTitle = it.getString(EXTRA_HEADER_TITLE, "")
            noTitleBar = it.getBoolean(EXTRA_NO_TITLE_BAR, false)
            isPrivate = it.getBoolean(EXTRA_IS_PRIVATE, false)
            creditId = it.getString(EXTRA_CREDIT_ID, null)
        }

        // The info page is used without a credit id, and the detail page for one specific credit.
        webViewUrl = if (creditId == null) {
            "${KWHostInfo.getBillingServer()}/v1/cash_receipt/info"
        } else {
            "${KWHostInfo.getBillingServer()}/v1/cash_receipt/cash_detail"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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

    override fun onPageFinished(view: WebView?, url: String?, pageStarted: Boolean) {
        super.onPageFinished(view, url, pageStarted)

        // pageStarted comes from the base class. Cookies are flushed only for loads it reports as
        // started.
        if (pageStarted) {
            WebViewUtils.isEmptyContent(view)
            SafeCookieManager.flush()
        }

        hideProgressView()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // Focus moves to the web view so that form fields on the page can take input.
        view?.requestFocus()
        showProgressView()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // 네트워크 오류는 재시도 팝업, 그 외 오류는 토스트로 안내
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
            errorCode == WebViewClient.ERROR_CONNECT ||
            errorCode == WebViewClient.ERROR_TIMEOUT ||
            errorCode == WebViewClient.ERROR_IO
        ) {
            // The popup needs childFragmentManager, so it is shown only while the fragment is
            // attached. Retrying posts the same form again.
            if (isAdded) {
                PopupHelper.networkError(childFragmentManager, null) {
                    loadUrl()
                }
            }
        } else {
            // Any other error code is logged and shown as a short toast; there is no retry.
            Logger.log(Log.ERROR, description)
            CustomToastView.showAtBottom(context, EnvR.string.android_error_temporary)
        }

        // Both branches hide the progress image so that a failed load does not leave it spinning.
        hideProgressView()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The page's own title replaces any title set from the arguments.
        getView()?.findViewById<TextView>(R.id.id_title_text_view)?.apply {
            text = title
        }
    }

    /**
     * Returning true tells WebView the app handled the renderer loss, so the app process is not
     * ended. The host activity shows a message and closes.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        activity?.run {
            CustomToastView.showAtMiddle(
                activity,
                "\uc6f9\ubdf0\uc5d0 \ubb38\uc81c\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2e4\ud589\ud574\uc8fc\uc138\uc694."
            )
            finish()
        }
        return true
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        // Passes the new zoom level on to the BrowserWebView.
        this.webView?.setWebViewScale(newScale)
    }

    override fun onStart() {
        super.onStart()

        if (section.isNotEmpty() && page.isNotEmpty() && actionName.isNotEmpty()) {
            pageViewEvent()
        }
    }

    /**
     * Background and foreground changes are received but ignored.
     */
    override fun onTaskBackground() {
    }

    override fun onTaskForeground() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The gradient background behind the title is always hidden.
        view.findViewById<View>(R.id.id_title_container_bg)?.apply {
            visibility = View.GONE
        }

        progressView = view.findViewById(R.id.id_web_view_loading_view)
        // The layout's drawable is kept here because hideProgressView sets it to null and
        // showProgressView puts it back.
        progressDrawable = progressView?.drawable

        view.findViewById<View>(R.id.id_back_button)?.apply {
            setOnClickListener {
                onCompatBackPressed()
            }
        }

        // With an empty or null title, the layout's default text stays until onReceivedTitle
        // replaces it.
        if (!TextUtils.isEmpty(webViewTitle)) {
            view.findViewById<TextView>(R.id.id_title_text_view)?.apply {
                text = webViewTitle
            }
        }

        if (noTitleBar) {
            view.findViewById<View>(R.id.id_title_container)?.apply {
                visibility = View.GONE
            }
        }

        webView?.apply {
            activity?.let {
                // If the host activity implements IWebViewClient, it receives the web view
                // callbacks as well.
                if (it is IWebViewClient) {
                    addWebViewClient(activity as IWebViewClient)
                }
            }
            // Cached content is used only while it is still valid; otherwise the page is loaded
            // from the network.
            settings.cacheMode = WebSettings.LOAD_DEFAULT

            // 최초 생성시에만 비공개 모드와 쿠키 설정
            if (savedInstanceState == null) {
                if (isPrivate) {
                    this.changePrivateBrowsing(true)
                }
                WebViewUtils.setWebtoonCookies(this)
            }
        }

        // The post comes after the settings and cookies so that the first request carries them.
        loadUrl()
        // Registered here, and removed again in onDestroyView.
        TaskStateManager.getInstance().addOnTaskChangeListener(this)
    }

    companion object {
        const val TAG = "CashReceiptWebViewFragment"
        const val EXTRA_HEADER_TITLE = "EXTRA_HEADER_TITLE"
        const val EXTRA_IS_PRIVATE = "extra.private"
        const val EXTRA_NO_TITLE_BAR = "extra.no.webViewTitle.bar"
        const val EXTRA_CREDIT_ID = "extra.credit.id"
        fun newInstance(
            title: String?,
            noTitleBar: Boolean = false,
            isPrivate: Boolean = false,
            creditId: String? = null
        ): CashReceiptWebViewFragment {
            // Arguments in a Bundle survive fragment recreation, which constructor parameters
            // would not.
            return CashReceiptWebViewFragment().also {
                it.arguments = Bundle().apply {
                    putString(EXTRA_HEADER_TITLE, title)
                    putBoolean(EXTRA_NO_TITLE_BAR, noTitleBar)
                    putBoolean(EXTRA_IS_PRIVATE, isPrivate)
                    putString(EXTRA_CREDIT_ID, creditId)
                }
            }
        }
    }
}

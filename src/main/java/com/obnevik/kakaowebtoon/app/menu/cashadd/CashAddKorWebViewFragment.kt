/*
 * Runs top-up inside a web view pointed at the billing server. onCreate picks the payment or
 * auto-payment path from the arguments. onViewCreated sets cookies on a fresh start and POSTs a
 * form built from the signed-in user's id and token, the language, the theme and any ticket
 * amounts. The form's billData field is a SHA-256 hex key from getBillDataKey, derived from the
 * same id and token. The base class's web view hooks drive a progress image, the page title and
 * error handling, and a dead render process closes the activity.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvania.kakaowebtoon.databinding.CashAddBrowserWebviewFragmentBinding
import com.obnevik.kakaowebtoon.app.TaskStateManager
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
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
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Top-up through the billing server's web page (Korea without in-app purchase, and auto cash). The
 * page is opened by POSTing the login credentials, a derived key and the amounts, not by a plain GET.
 */
class CashAddKorWebViewFragment : AppWebViewFragment(), TaskStateManager.OnTaskChangeListener, UserEventPage {

    companion object {
        const val TAG = "CashAddKorWebViewFragment"

        private const val EXTRA_IS_AUTO_CASH = "extra.is.auto.cash"
        private const val EXTRA_TICKET_PRICE = "extra.ticket.price"
        private const val EXTRA_HELD_CASH = "extra.held.cash"

        /**
         * An auto-cash instance carries no ticket amounts, so ticketPrice stays -1 and the form
         * leaves them out.
         */
        fun newInstance(isAutoCash: Boolean): CashAddKorWebViewFragment =
            CashAddKorWebViewFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_AUTO_CASH, isAutoCash)
                }
            }

        /**
         * Always opens the plain payment page, with the ticket price and the cash already held
         * added to the form.
         */
        fun newInstance(ticketPrice: Long, heldCash: Long): CashAddKorWebViewFragment =
            CashAddKorWebViewFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_AUTO_CASH, false)
                    putLong(EXTRA_TICKET_PRICE, ticketPrice)
                    putLong(EXTRA_HELD_CASH, heldCash)
                }
            }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Uses below go through null checks, except
     * obtainWebView.
     */
    private var binding: CashAddBrowserWebviewFragmentBinding? = null

    private var isAutoCash = false
    private var ticketPrice: Long = -1
    private var heldCash: Long = 0

    /**
     * isProgressShown keeps onPageStarted from showing the image again on every page start.
     * progressDrawable keeps the image that hideProgressView removed, so it can be put back.
     */
    private var isProgressShown = false
    private var progressDrawable: Drawable? = null
    private var webViewUrl: String = ""

    override val section: String = "cashpurchase"
    override val page: String = "cashpurchase"
    override val actionName: String = "cashpurchase"

    override var isTrackEventReady: Boolean = false

    override fun obtainWebView(context: Context): BrowserWebView {
        // Valid only after onCreateView, like the view lookup it stands for.
        return binding!!.idWebView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isAutoCash = it.getBoolean(EXTRA_IS_AUTO_CASH, false)
            ticketPrice = it.getLong(EXTRA_TICKET_PRICE, -1)
            heldCash = it.getLong(EXTRA_HELD_CASH, 0)
        }
        // Example: with auto cash, the URL is the billing server host followed by
        // /v1/auto-payment; otherwise it ends in /v1/payment.
        webViewUrl = KWHostInfo.billingServer + if (isAutoCash) "/v1/auto-payment" else "/v1/payment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CashAddBrowserWebviewFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /**
     * The task listener and the binding are released with the view, matching their setup in
     * onViewCreated and onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TaskStateManager.getInstance().removeOnTaskChangeListener(this)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.idBackButton.setOnClickListener { onCompatBackPressed() }
        // The auto-cash entry is offered on the plain top-up page only.
        binding.autoCashTextView.visibility = if (isAutoCash) View.GONE else View.VISIBLE
        binding.autoCashPopTextView.visibility = View.GONE
        binding.autoCashTextView.setOnClickListener { CashAddActivity.startActivity(activity, true) }

        // The base class's webView is set to the same view that obtainWebView returns.
        webView = binding.idWebView
        webView?.apply {
            // The activity is added as a client only when it implements IWebViewClient.
            if (activity is IWebViewClient) {
                addWebViewClient(activity as IWebViewClient)
            }
            // No cache, so every visit loads the page from the billing server.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // Cookies are set only on a fresh start. After a restore, the form is still posted
            // again.
            if (savedInstanceState == null) {
                WebViewUtils.setWebtoonCookies(this)
            }

            // The body is form-encoded by hand. Only userId and accessToken are URL-encoded.
            // Example: ticketPrice 300 with heldCash 100 adds "&ticketPrice=300&heldCash=100",
            // while a ticketPrice of -1 or 0 adds nothing. uiMode is left out when there is no
            // context.
            postUrl(webViewUrl, ("siteCode=" + "KW_KR" +
                    "&userId=" + URLEncoder.encode(LoginManager.Companion.instance.userId.toString(), "UTF-8") +
                    "&accessToken=" + URLEncoder.encode(LoginManager.Companion.instance.token.toString(), "UTF-8") +
                    "&langCode=" + KWRegion.mainLanguage +
                    "&viewType=WEB" +
                    "&agentType=ANDROID" +
                    "&billData=" + getBillDataKey() +
                    (if (ticketPrice > 0) "&ticketPrice=$ticketPrice&heldCash=$heldCash" else "") +
                    "&resultUrl=" + "kakaowebtoon://billing-result-success" +
                    "&failUrl=" + "kakaowebtoon://billing-result-fail" +
                    (if (context != null) "&uiMode=" + UiUtils.getAppThemeString(context!!) else "")
                    ).toByteArray())
        }

        // Registered for every created view and removed in onDestroyView.
        TaskStateManager.getInstance().addOnTaskChangeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // A page view is logged on every start, including a return from the background.
        pageViewEvent()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view?.requestFocus()
        // Only the first start after the image was hidden shows it again, restoring the kept
        // drawable if there is one.
        if (!isProgressShown) {
            isProgressShown = true
            progressDrawable?.let { d -> binding?.progressView?.setImageDrawable(d) }
            binding?.progressView?.visibility = View.VISIBLE
        }
    }

    override fun onPageFinished(view: WebView?, url: String?, pageStarted: Boolean) {
        super.onPageFinished(view, url, pageStarted)
        // Cookies are flushed only for a page that actually started. The progress image is hidden
        // in either case.
        if (pageStarted) {
            WebViewUtils.isEmptyContent(view)
            SafeCookieManager.flush()
        }
        hideProgressView()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Timeout, I/O, connection and host lookup errors offer a retry popup that reloads the
        // page, but only while the fragment is attached. Any other error is logged and shown as a
        // toast.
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
        hideProgressView()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        binding?.idTitleTextView?.text = title
    }

    /**
     * Returning true tells the system the crash was handled, so the app process keeps running. The
     * activity is finished because this web view can no longer be used.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        activity?.let {
            CustomToastView.showAtMiddle(it, "웹뷰에 문제가 발생하였습니다. 다시 실행해주세요.")
            it.finish()
        }
        return true
    }

    /**
     * Registered as a task listener, but neither task change needs any action here.
     */
    override fun onTaskBackground() {}

    override fun onTaskForeground() {}

    /**
     * Acts only while the image is on screen. It keeps the drawable for the next page start, then
     * clears and hides the view.
     */
    private fun hideProgressView() {
        binding?.progressView?.let {
            if (it.isShown) {
                isProgressShown = false
                if (it.drawable != null) progressDrawable = it.drawable
                it.setImageDrawable(null)
                it.visibility = View.GONE
            }
        }
    }

    // Lowercase hex SHA-256 of site code, user id, token and salt, as the auto-pay page takes it.
    @OptIn(ExperimentalUnsignedTypes::class)
    private fun getBillDataKey(): String {
        // The fixed site code, user id, token and salt are joined with no separator. A null id or
        // token would appear as the text null.
        val source = "KW_KR" + LoginManager.Companion.instance.userId + LoginManager.Companion.instance.token + "BILL_DATA_SALT_PLACEHOLDER"
        val digest = MessageDigest.getInstance("SHA-256").digest(source.toByteArray(Charsets.UTF_8))
        // asUByteArray makes each byte unsigned, so 0xFF prints as ff rather than -1. padStart
        // keeps leading zeros (byte 10 becomes 0a), so the key is always 64 characters.
        return digest.asUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }
    }
}

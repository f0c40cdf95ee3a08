/*
 * Shows a full-screen dialog that hosts a web view for the auth server's sign-in or
 * identity-verification pages, then hands the outcome back. The companion's show helpers put the
 * mode flags and session ids into the arguments, and onCreate reads them back. onCreateView builds
 * the web view; onViewCreated configures it and loads either the sign-in URL or the verification
 * start URL. shouldOverrideUrlLoading watches every navigation. When the page redirects to the
 * auth server's marker path, parsingData turns the query into an Intent, the result goes to the
 * login provider or else to the parent fragment, and the dialog closes.
 */
package com.obnevik.kakaowebtoon.framework.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.provider.LoginProvider
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView
import com.obnevik.kakaowebtoon.framework.webview.WebtoonJavascriptInterface
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewSettingsUtils
import com.obnevik.kakaowebtoon.framework.webview.webkit.SimpleWebViewClient
import com.obnevik.kakaowebtoon.framework.webview.webkit.WebViewVersionChecker
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.network.NetworkManager

import java.net.URLEncoder

/**
 * Acts as its own web view client, JavaScript callback target and network listener, so every web
 * view event is routed back into this fragment.
 */
class OAuthLoginDialogFragment: DialogFragment(), SimpleWebViewClient, WebtoonJavascriptInterface.JsCallback,
    NetworkManager.NetworkListener {
    /**
     * Set only by show(), never from arguments. In the showIntegrated and showVerify flows it
     * stays null, so results go to the parent fragment instead.
     */
    private var loginProvider: LoginProvider? = null
    /**
     * Read from arguments in onCreate. Together with isVerifyParent it picks the start URL in
     * onViewCreated, and it also decides whether a back press reports a cancel.
     */
    private var isVerifyMode = false
    private var isVerifyParent = false
    /**
     * When non-empty, the verification URL identifies the user with this signup session instead of
     * the current access token.
     */
    private var sessionId: String? = null
    private var verificationSessionId: String? = null
    private var webView: BrowserWebView? = null

    /**
     * Backing field for webViewInfo. onCreate fills it from saved state, or creates a new one when
     * there is nothing to restore.
     */
    private var _webViewInfo: AppWebViewInfo? = null
    private var webtoonJavascriptInterface: WebtoonJavascriptInterface? = null

    private val webViewInfo: AppWebViewInfo
        get() {
            // Creates and caches a fresh instance if the field is still null, for example when the
            // saved bundle held no entry.
            return _webViewInfo ?: AppWebViewInfo().also { _webViewInfo = it }
        }

    /**
     * Builds the form-encoded query for the OAuth sign-in URL. Values from region, device and app
     * info are URL-encoded as UTF-8, while the fixed literals are appended as they are.
     */
    private fun getPostData(): String {
        return StringBuilder().apply {
            append("region=").append(URLEncoder.encode(KWRegion.getRegion(), "UTF-8"))
            append("&locale=").append(URLEncoder.encode(KWRegion.getMainLanguage(), "UTF-8"))
            append("&client_type=").append("AA")
            append("&session_type=").append("AA")
            // Without a provider, the login method falls back to the default
            // LoginManager.LoginMethod value.
            val loginMethodValue = loginProvider?.loginMethod?.value ?: LoginManager.LoginMethod.OAUTH_DAUM.value
            append("&login_method=").append(URLEncoder.encode(loginMethodValue, "UTF-8"))
            append("&device_name=").append(URLEncoder.encode(DeviceInfoUtil.getDeviceModelName(), "UTF-8"))
            append("&device_id=").append(URLEncoder.encode(KWAppVersion.appId, "UTF-8"))
            append("&os=").append(URLEncoder.encode(DeviceInfoUtil.getOsName(), "UTF-8"))
            append("&on_success_url=").append("kakaowebtoon_android")
            append("&on_fail_url=").append("kakaowebtoon_android")
        }.toString()
    }

    /**
     * Delivers the result through the parent fragment's onActivityResult with the companion's
     * requestCode; with no parent fragment the result is dropped.
     */
    private fun setResult(resultCode: Int, data: Intent? = null) {
        parentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
    * 백버튼 이벤트를 처리
    * @return {@code true} 백버튼 이벤트를 이 다이얼로 직접 처리함,
    *         {@code false} 백버튼 이벤트를 처리하지 못함.
    */
    fun onBackPressed(): Boolean {
        // True only when the web view itself consumed the back press, for example by going back in
        // its history.
        val isBackDone = webView?.onBackPressed() == true
        // Only verify mode reports a cancel when the web view cannot go back; it still returns
        // false so the caller handles the press.
        if (isVerifyMode && !isBackDone) {
            setResult(Activity.RESULT_CANCELED)
        }
        return isBackDone
    }

    // The sign-in pages end no order; nothing to do when one is reported.
    override fun onJsCallbackEndOrder() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the no-title style to apply.
        setStyle(STYLE_NO_TITLE, 0)

        arguments?.let {
            // A missing key keeps the current value, which is false.
            isVerifyMode = it.getBoolean(KEY_IS_VERIFY, isVerifyMode)
            isVerifyParent = it.getBoolean(KEY_IS_VERIFY_PARENT, isVerifyParent)
            sessionId = it.getString(KEY_SESSION_ID)
            verificationSessionId = it.getString(KEY_VERIFICATION_SESSION_ID)
        }
        // Runs only when the field is not already set; on recreation the saved instance takes the
        // place of a new one.
        if (_webViewInfo == null) {
            _webViewInfo = if (savedInstanceState != null) {
                BundleCompat.getParcelable(savedInstanceState, KEY_WEBVIEW_INFO, AppWebViewInfo::class.java)
            } else {
                AppWebViewInfo()
            }
        }
        // Created once per fragment with this fragment registered as its callback; onDestroyView
        // clears it.
        webtoonJavascriptInterface = WebtoonJavascriptInterface(this@OAuthLoginDialogFragment).also {
            it.addJsCallback(this@OAuthLoginDialogFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when the fragment is not attached to a context.
        val context = context ?: return null

        val rootLayout = FrameLayout(context)
        rootLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val browserWebView = BrowserWebView(context)
        browserWebView.layoutParams =  FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Kept so that onViewCreated, back handling and the network callbacks can reach the same
        // instance.
        webView = browserWebView

        rootLayout.addView(browserWebView)
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webtoonJavascriptInterface?.clear()
        // Pairs with addNetworkListener in onViewCreated, so no callbacks reach a destroyed view.
        NetworkManager.getInstance().removeNetworkListener(this)
    }

    override fun onNetworkChanged(isConnected: Boolean) {
        // Passes connectivity changes to the web view, which exposes them to page scripts as the
        // navigator online state.
        webView?.setNetworkAvailable(isConnected)
    }

    override fun onNetworkTypeChanged() {
        webView?.let {
            AppWebViewSettingsUtils.updateMediaPlaybackRequiresUserGesture(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the same web view info after the fragment is recreated.
        outState.putParcelable(KEY_WEBVIEW_INFO, webViewInfo)
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            it.setOnKeyListener(fun(_: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                // Reacting only to ACTION_UP handles each press once; returning true consumes the
                // key only when onBackPressed handled it.
                return (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onBackPressed())
            })
            it.window?.let { window ->
                if (window.attributes != null) {
                    window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                    window.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                }
                // Assigning the attributes back is what makes the window apply the full-screen
                // size set above.
                window.attributes = window.attributes
                window.setBackgroundDrawableResource(R.color.black)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView?.let {
            it.fitsSystemWindows = true
            // Initialization comes first; the client, the JavaScript bridge and the network state
            // are attached before any URL is loaded.
            it.initializeWebView(webViewInfo, lifecycle)
            it.expandWebViewSetting()
            it.addWebViewClient(this)
            webtoonJavascriptInterface?.add(it, webViewInfo)
            it.setNetworkAvailable(NetworkManager.getInstance().isConnected)
            NetworkManager.getInstance().addNetworkListener(this)
            WebViewVersionChecker.showUpdateSnackBar(it.context, view)
            // Clears the cache and form data on every open, so earlier sign-in pages and typed
            // fields are not reused.
            it.clearCache(true)
            it.clearFormData()

            // Example: verify parent with no session id gives authServer +
            // "/auth/v1/auth/id/verify/parent/start?access_token=<token>&redirect_url=…".
            val url = if (isVerifyMode) {
                StringBuilder().apply {
                    append(KWHostInfo.getAuthServer())
                    append("/").append("auth")
                    append(if (isVerifyParent) "/v1/auth/id/verify/parent/start" else "/v1/auth/id/verify/start")

                    // The first parameter opens the query with "?", so every later one appends
                    // "&".
                    if (sessionId.isNullOrEmpty()) {
                        append("?access_token=").append(URLEncoder.encode(LoginManager.getInstance().getToken(), "UTF-8"))
                    } else {
                        append("?signup_session_id=").append(URLEncoder.encode(sessionId, "UTF-8"))
                    }

                    if (!verificationSessionId.isNullOrEmpty()) {
                        append("&verification_session_id=").append(URLEncoder.encode(verificationSessionId, "UTF-8"))
                    }
                    // The test flag is added only when the stored preference equals "on".
                    if (KoinHelper.getObj<CommonPref>().verificationTestMode == "on") {
                        append("&test=true")
                    }

                    append("&redirect_url=").append("kakaowebtoon_android")
                }.toString()
            } else {
                "${KWHostInfo.getAuthServer()}/auth/v1/auth/web/oauth" + "?" + getPostData()
            }

            it.loadUrl(url)
        }
    }

    @VisibleForTesting
    fun parsingData(url: String): Intent {
        val data = Intent()
        val uri = url.toUri()
        data.setData(uri)

        val result = HashMap<String, String>()
        uri.getQueryParameter("status_code")?.apply { result["status_code"] = this }
        uri.getQueryParameter("verification_session_id")?.apply { result["verification_session_id"] = this }
        uri.getQueryParameter("session_id")?.apply { result["session_id"] = this }
        uri.getQueryParameter("signup_status")?.apply { result["current_status"] = this }
        uri.getQueryParameter("signup_type")?.apply { result["signup_type"] = this }
        uri.getQueryParameter("entry_method")?.apply { result["entry_method"] = this }
        uri.getQueryParameter("auth_status")?.apply { result["auth_status"] = this }
        uri.getQueryParameter("access_token")?.apply { result["access_token"] = this }
        uri.getQueryParameter("error_type")?.apply { result["error_type"] = this }
        uri.getQueryParameter("error_message")?.apply { result["error_message"] = this }

        data.putExtra(KEY_RESULT_DATA, result)

        return data
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Sends the request-based overload to the String version, so both overloads share the same
        // handling.
        return shouldOverrideUrlLoading(view, request?.url.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is consumed and nothing is loaded.
        if (url == null) {
            return true
        }
        val uri = url.toUri()
        // Requires both the marker in the path and an auth-server scheme and host, so the same
        // marker path on another host loads normally.
        if (uri.path?.contains("kakaowebtoon_android") == true && isAuthServerUri(uri)) {
            val statusCode = uri.getQueryParameter("status_code")
            // Status "200" becomes RESULT_OK in the provider's second argument; every other status
            // maps to the fixed fallback code.
            loginProvider?.let { provider ->
                provider.onActivityResult(Activity.RESULT_CANCELED, when(statusCode) {
                    "200" -> Activity.RESULT_OK
                    else -> {
                        99
                    }
                }, parsingData(url))
            } ?: setResult(Activity.RESULT_OK, parsingData(url))
            // 로그인에 결과 없이 종료(status code 500)도 provider.onActivityResult 호출되서 처리. 여기서 status code에 따른 분기처리로 관여할게 없음.
            dismissAllowingStateLoss()
        } else {
            // Loads every other URL in this same view and returns true, so navigation stays inside
            // the dialog.
            view?.loadUrl(url)
        }
        return true
    }

    private fun isAuthServerUri(uri: Uri): Boolean {
        // Compares only scheme and host, ignoring case, and ignores port and path. A missing auth
        // server address or a URI without a host never matches.
        val authUri = KWHostInfo.getAuthServer()?.toUri() ?: return false
        val host = uri.host ?: return false
        return uri.scheme != null && uri.scheme.equals(authUri.scheme, ignoreCase = true) &&
            host.equals(authUri.host, ignoreCase = true)
    }

    companion object {
        const val DEBUG = false
        private const val KEY_SESSION_ID = "KEY_SESSION_ID"
        private const val KEY_VERIFICATION_SESSION_ID = "KEY_VERIFICATION_SESSION_ID"
        private const val KEY_IS_VERIFY = "KEY_IS_VERIFY"
        private const val KEY_IS_VERIFY_PARENT = "KEY_IS_VERIFY_PARENT"
        private const val KEY_WEBVIEW_INFO = "key.webview.info"
        const val KEY_RESULT_DATA = "login_session_data"
        const val TAG = "OAuthLogin"
        /**
         * Passed to the parent fragment's onActivityResult so it can tell results from this dialog
         * apart.
         */
        const val requestCode = 34561

        /**
         * Private, so every flow goes through the show helpers below.
         */
        private fun newInstance(isVerify: Boolean = false, isVerifyParent: Boolean = false, sessionId: String? = null, verificationSessionId: String? = null): OAuthLoginDialogFragment {
            return OAuthLoginDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_VERIFY, isVerify)
                    putBoolean(KEY_IS_VERIFY_PARENT, isVerifyParent)
                    putString(KEY_SESSION_ID, sessionId)
                    putString(KEY_VERIFICATION_SESSION_ID, verificationSessionId)
                }
            }
        }

        /**
         * Assigns the provider directly on the instance after construction, so it is not part of
         * the fragment arguments.
         */
        fun show(fr: FragmentManager, provider: LoginProvider? = null) {
            val newFragment = newInstance().apply {
                loginProvider = provider
            }
            newFragment.show(fr, TAG)
        }

        /**
         * Passes no provider, so sign-in results go to the parent fragment through setResult.
         */
        fun showIntegrated(fr: FragmentManager) {
            val newFragment = newInstance()
            newFragment.show(fr, TAG)
        }

        /**
         * Opens in verify mode. A null or empty sessionId makes the start URL use the current
         * access token instead.
         */
        fun showVerify(fr: FragmentManager, isVerifyParent: Boolean, sessionId: String?, verificationSessionId: String?) {
            newInstance(isVerify = true, isVerifyParent = isVerifyParent, sessionId = sessionId, verificationSessionId = verificationSessionId).also {
                it.show(fr, TAG)
            }
        }
    }
}

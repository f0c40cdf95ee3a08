/*
 * Shows a full-screen dialog with a web view that signs the user in through the auth server, or
 * re-verifies a signed-in user. The mode comes from the arguments in onCreate. onViewCreated sets
 * up the web view, then POSTs a form-encoded login request or GETs a verify URL carrying the
 * current token. shouldOverrideUrlLoading watches for an auth-server redirect whose path holds the
 * app marker. It then hands the result to the login provider or the parent fragment and closes the
 * dialog. The web view info is kept in the saved-state bundle, and the network listener is added
 * and removed with the view.
 */
package com.obnevik.kakaowebtoon.framework.login.provider

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.framework.webview.BrowserWebView
import com.obnevik.kakaowebtoon.framework.webview.WebtoonJavascriptInterface
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewSettingsUtils
import com.obnevik.kakaowebtoon.framework.webview.webkit.SimpleWebViewClient
import com.obnevik.kakaowebtoon.framework.webview.webkit.WebViewVersionChecker
import com.obnevik.kakaowebtoon.util.network.NetworkManager

import java.net.URLEncoder

class OAuthLoginDialogFragment: DialogFragment(), SimpleWebViewClient, WebtoonJavascriptInterface.JsCallback,
    NetworkManager.NetworkListener {
    companion object {
        const val DEBUG = false
        const val KEY_RESULT_DATA = "login_session_data"
        /**
         * Passed to the parent fragment's onActivityResult when a verify-mode result is reported.
         */
        const val requestCode = 34561
        const val TAG = "OAuthLogin"

        /**
         * The verify flag goes into arguments so it is still there when the fragment is recreated;
         * onCreate reads it back.
         */
        private fun newInstance(verify: Boolean = false): OAuthLoginDialogFragment = OAuthLoginDialogFragment().apply {
            val bundle = Bundle().apply {
                putBoolean("KEY_IS_VERIFY", verify)
            }
            arguments = bundle
        }

        fun showVerify(fr: FragmentManager) {
            newInstance(true).show(fr, TAG)
        }

        /**
         * The provider is set on the instance field, not in the arguments bundle.
         */
        fun show(fr: FragmentManager, loginProvider: LoginProvider) {
            newInstance().apply {
                this.loginProvider = loginProvider
            }.show(fr, TAG)
        }
    }

    private var loginProvider: LoginProvider? = null
    private var webView: BrowserWebView? = null
    private var webtoonJavascriptInterface: WebtoonJavascriptInterface? = null
    private var _webViewInfo: AppWebViewInfo? = null
    /**
     * Creates and caches a fresh info object if _webViewInfo is still null, for example when the
     * saved bundle held no entry.
     */
    private val webViewInfo: AppWebViewInfo
        get() {
            return _webViewInfo ?: run {
                val tmpWebViewInfo = AppWebViewInfo()
                _webViewInfo = tmpWebViewInfo
                tmpWebViewInfo
            }
        }

    private var isVerifyMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.also {
            isVerifyMode = it.getBoolean("KEY_IS_VERIFY", isVerifyMode)
        }
        // Restores the info written by onSaveInstanceState under the same key; if getParcelable
        // gives null, the webViewInfo getter makes a new one later.
        if (_webViewInfo == null) {
            _webViewInfo = if (savedInstanceState != null) {
                savedInstanceState.getParcelable<AppWebViewInfo>("key.webview.info")
            } else {
                AppWebViewInfo()
            }
        }

        // Registers this fragment as the JS callback; onDestroyView clears the interface again.
        webtoonJavascriptInterface =
            WebtoonJavascriptInterface(this).apply {
                addJsCallback(this@OAuthLoginDialogFragment)
            }
    }

    /**
     * Builds the layout in code and stores the web view in the field as a side effect. With no
     * context it returns null, and onViewCreated then does not run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context?.also {
            return FrameLayout(it).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                addView(BrowserWebView(it).also { wv ->
                    wv.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webView = wv
                })
            }
        }
        return null
    }

    /**
     * Builds the form-urlencoded body for postUrl, with each dynamic value URL-encoded. If
     * loginProvider or its method is null, toString yields the text "null", which is sent as
     * login_method.
     */
    private fun getPostData(): ByteArray {
        val region = KWRegion
        val data = "region=${URLEncoder.encode(region.region,"UTF-8")}" +
                "&locale=${URLEncoder.encode(region.mainLanguage,"UTF-8")}" +
                "&client_type=${"AA"}" +
                "&session_type=${"AA"}" +
                "&login_method=${URLEncoder.encode(loginProvider?.loginMethod?.value.toString(), "UTF-8")}" +
                "&device_name=${URLEncoder.encode(DeviceInfoUtil.getDeviceModelName(),"UTF-8")}" +
                "&device_id=${URLEncoder.encode(KWAppVersion.appId, "UTF-8")}" +
                "&os=${URLEncoder.encode(DeviceInfoUtil.getOsName(),"UTF-8")}" +
                "&on_success_url=${"kakaowebtoon_android"}" +
                "&on_fail_url=${"kakaowebtoon_android"}"
        return data.toByteArray(Charsets.UTF_8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view is set up, given this client and JS interface, and told the current
        // connectivity before any page loads, so the first page already sees those settings.
        webView?.apply {
            fitsSystemWindows = true
            initializeWebView(webViewInfo, lifecycle)
            expandWebViewSetting()
            addWebViewClient(this@OAuthLoginDialogFragment)
            webtoonJavascriptInterface?.add(this, webViewInfo)
            setNetworkAvailable(NetworkManager.getInstance().run { isConnected() })
            NetworkManager.getInstance().addNetworkListener(this@OAuthLoginDialogFragment)

            WebViewVersionChecker.showUpdateSnackBar(context, view)

            // Verify mode GETs the verify start URL with the encoded access token. Login mode
            // POSTs the provider data. Both use the same app marker for the redirect that
            // shouldOverrideUrlLoading waits for.
            if (isVerifyMode) {
                loadUrl("${KWHostInfo.authServer}/auth/v1/auth/id/verify/start?access_token=${URLEncoder.encode(LoginManager.getInstance().token, "UTF-8")}&redirect_url=kakaowebtoon_android")
            } else {
                postUrl("${KWHostInfo.authServer}/auth/v1/auth/web/oauth", getPostData())
            }
        }


    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back is acted on only at ACTION_UP. Returning false, on key down or when the web
            // view has no history, lets the dialog's own key handling run.
            setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener when {
                    keyCode == KeyEvent.KEYCODE_BACK -> {
                        if (event.action == KeyEvent.ACTION_UP) {
                            onBackPressed()
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }

            window?.apply {
                attributes?.also { layoutParams ->
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                // Assigning the attributes back makes the window apply the changed width and
                // height.
                attributes = attributes
                setBackgroundDrawableResource(R.color.black)
            }
        }
    }

    /**
     * Copies the known query parameters into a map under KEY_RESULT_DATA and puts the full URI in
     * the intent data. signup_status is stored as current_status, and absent parameters are left
     * out. For example, ?status_code=200&session_id=abc gives {status_code=200, session_id=abc}.
     */
    private fun parsingData(url: String?): Intent {
        val uri = Uri.parse(url)
        val intent = Intent()
        intent.data = uri
        val loginSessionData = HashMap<String, String>()

        uri.getQueryParameter("status_code")?.also { loginSessionData["status_code"] = it }
        uri.getQueryParameter("session_id")?.also { loginSessionData["session_id"] = it }
        uri.getQueryParameter("signup_status")?.also { loginSessionData["current_status"] = it }
        uri.getQueryParameter("signup_type")?.also { loginSessionData["signup_type"] = it }
        uri.getQueryParameter("entry_method")?.also { loginSessionData["entry_method"] = it }
        uri.getQueryParameter("auth_status")?.also { loginSessionData["auth_status"] = it }
        uri.getQueryParameter("error_type")?.also { loginSessionData["error_type"] = it }
        uri.getQueryParameter("error_message")?.also { loginSessionData["error_message"] = it }

        intent.putExtra(KEY_RESULT_DATA, loginSessionData)
        return intent
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            val uri = Uri.parse(it)
            // The auth server redirects to the app path once login or verification is finished
            if (isAuthServerUri(uri) && uri.path?.contains("kakaowebtoon_android") == true) {

                // Only the string "200" maps to RESULT_OK; any other value or a missing parameter
                // gives 99.
                val statusCode = uri.getQueryParameter("status_code")

                if (isVerifyMode) {
                    setResult( if (statusCode == "200") Activity.RESULT_OK else 99)
                } else {
                    // Login results go straight to the provider with request code 0 and the parsed
                    // intent.
                    loginProvider?.onActivityResult(0, if (statusCode == "200") Activity.RESULT_OK else 99, parsingData(url))
                }
                // Closes the dialog only after the result has been handed on.
                dismiss()
            } else {
                // Any other URL is loaded by hand in the same web view.
                view?.loadUrl(it)
            }
        }

        // Returning true in every case keeps the web view from navigating on its own, so every
        // load goes through the check above.
        return true
    }

    /**
     * Compares only scheme and host, ignoring case, and not port or path. If the configured server
     * URL has no host, no URI matches and no redirect ever counts as completion.
     */
    private fun isAuthServerUri(uri: Uri): Boolean {
        val authUri = Uri.parse(KWHostInfo.authServer)
        val authHost = authUri.host ?: return false
        return uri.scheme.equals(authUri.scheme, ignoreCase = true) &&
                uri.host.equals(authHost, ignoreCase = true)
    }

    /**
     * Reports verify-mode results to the parent fragment with no data. If there is no parent
     * fragment, nothing is reported.
     */
    private fun setResult(resultCode: Int) {
        parentFragment?.onActivityResult(
            requestCode,
            resultCode,
            null
        )
    }

    /**
     * Lets the newer callback reuse the string-based logic above.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrlLoading(view, request?.url.toString())
    }

    /**
     * Returns whether the web view used the back press. In verify mode, a back press with no
     * history reports RESULT_CANCELED; login mode reports nothing here.
     */
    fun onBackPressed(): Boolean {
        val canGoBack = webView?.onBackPressed() ?: false
        if (isVerifyMode && !canGoBack ) {
            setResult(Activity.RESULT_CANCELED)
        }
        return canGoBack
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate when the fragment is recreated.
        outState.putParcelable("key.webview.info", webViewInfo)
    }

    /**
     * Undoes the listener and JS registration made when the view and fragment were set up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webtoonJavascriptInterface?.clear()
        NetworkManager.getInstance().removeNetworkListener(this)
    }

    /**
     * Keeps the web view's online state in step with connectivity changes.
     */
    override fun onNetworkChanged(networkAvailable: Boolean) {
        webView?.setNetworkAvailable(networkAvailable)
    }

    /**
     * Applies the media playback gesture setting again when the network type changes.
     */
    override fun onNetworkTypeChanged(wifi: Boolean) {
        webView?.also {
            AppWebViewSettingsUtils.updateMediaPlaybackRequiresUserGesture(it)
        }
    }
}

package com.obnevik.kakaowebtoon.framework.webview.webkit

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.google.android.material.snackbar.Snackbar
import com.obnevik.kakaowebtoon.env.R

/**
 * Tells the user, once per process, when the device's WebView is too old for the app's pages.
 */
object WebViewVersionChecker {
    /** The oldest WebView major version that shows the app's pages right. */
    const val MIN_MAJOR_VERSION = 80

    private var shown = false

    /**
     * The major version of the device's WebView, or null when it is not known.
     */
    @JvmStatic
    fun majorVersion(context: Context): Int? =
        WebView.getCurrentWebViewPackage()?.versionName?.substringBefore('.')?.toIntOrNull()

    @JvmStatic
    fun showUpdateSnackBar(context: Context?, view: View) {
        if (context == null || shown) return
        val major = majorVersion(context) ?: return
        if (major >= MIN_MAJOR_VERSION) return
        shown = true
        Snackbar.make(view, R.string.webview_update_required, Snackbar.LENGTH_LONG).show()
    }
}

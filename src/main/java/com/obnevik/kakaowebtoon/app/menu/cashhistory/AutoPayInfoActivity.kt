/*
 * Hosts a single auto-pay info web view fragment, set up from three intent extras. startActivity
 * puts the title, no-title-bar and private flags into the intent. onCreate reads them back into
 * fields and passes them to AutoPayInfoWebViewFragment.newInstance. The fragment is added under a
 * fixed tag only when none with that tag exists, so a recreated activity keeps the fragment the
 * manager restored instead of adding a second one.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.AutoPayInfoActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.framework.webview.webkit.SimpleWebViewClient
import com.obnevik.kakaowebtoon.util.ActivityUtils

class AutoPayInfoActivity : BaseViewActivity<AutoPayInfoActivityBinding>(), SimpleWebViewClient {
    companion object {
        /**
         * startActivity and onCreate must use these same keys, or the values are lost between
         * them.
         */
        const val EXTRA_HEADER_TITLE = "EXTRA_HEADER_TITLE"
        const val EXTRA_NO_TITLE_BAR = "extra.no.webViewTitle.bar"
        const val EXTRA_IS_PRIVATE = "extra.private"

        /**
         * AutoPayInfoActivity 를 실행 한다.
         */
        fun startActivity(activity: FragmentActivity?, headerTitle: String?, noTitleBar:Boolean = false, isPrivate:Boolean = false) {
            // When the activity is null, nothing is started.
            activity?.let {
                ActivityUtils.startActivityTransition(it, Intent(it, AutoPayInfoActivity::class.java).apply {
                    putExtra(EXTRA_NO_TITLE_BAR, noTitleBar)
                    putExtra(EXTRA_HEADER_TITLE, headerTitle)
                    putExtra(EXTRA_IS_PRIVATE, isPrivate)
                })
            }
        }
    }

    private var webViewTitle: String? = null
    private var isPrivate = false
    private var noTitleBar = false

    override fun inflateBinding(): AutoPayInfoActivityBinding =
        AutoPayInfoActivityBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, the fields keep their defaults: a null title and both flags false.
        // getBoolean also returns false for a missing key.
        intent.extras?.let { extras ->
            webViewTitle = extras.getString(EXTRA_HEADER_TITLE)
            isPrivate = extras.getBoolean(EXTRA_IS_PRIVATE)
            noTitleBar = extras.getBoolean(EXTRA_NO_TITLE_BAR)
        }

        val tag = "AutoPayInfoWebViewFragment"
        supportFragmentManager.findFragmentByTag(tag) ?: run {
            supportFragmentManager.beginTransaction().apply {
                // replace removes any other fragment in the container first. commit runs
                // asynchronously, so the fragment attaches after onCreate returns.
                replace(R.id.autoPayInfoActivityContainer, AutoPayInfoWebViewFragment.newInstance(this@AutoPayInfoActivity.webViewTitle, this@AutoPayInfoActivity.noTitleBar, this@AutoPayInfoActivity.isPrivate), tag)
            }.commit()
        }
    }
}

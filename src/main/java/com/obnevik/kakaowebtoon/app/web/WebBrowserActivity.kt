/*
 * Hosts a single BrowserWebViewFragment that shows a web page. Callers build the launch Intent
 * through the companion, which packs the URL, title, private flag and gradient flag as extras.
 * onCreate unpacks these into fields and hands them to the fragment. The fragment is looked up by
 * tag first, so one restored after the activity is recreated is reused rather than added a second
 * time.
 */
package com.obnevik.kakaowebtoon.app.web

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseActivity
import com.obnevik.kakaowebtoon.framework.webview.webkit.SimpleWebViewClient
import com.obnevik.kakaowebtoon.util.ActivityUtils

class WebBrowserActivity : BaseActivity(), SimpleWebViewClient {


    private var browserFragment: BrowserWebViewFragment? = null

    private var url: String? = null
    private var title: String? = null
    /**
     * Set only from the launch extras; startActivity never passes it, so it stays false on that
     * path.
     */
    private var isPrivate: Boolean = false
    private var hasGradient: Boolean = false

    companion object {

        private const val EXTRA_URL               = "EXTRA_URL"
        private const val EXTRA_HEADER_TITLE      = "EXTRA_HEADER_TITLE"
        internal const val EXTRA_IS_PRIVATE       = "extra.private"
        internal const val EXTRA_HAS_GRADIENT     = "extra.has.gradient"

        private const val FRAGMENT_TAG            = "BrowserWebViewFragment"

        fun getIntent(
            url: String?,
            title: String?,
            isPrivate: Boolean = false,
            hasGradient: Boolean = false,
        ): Intent {
            // A null url or title is stored as a null extra and read back as null in onCreate.
            return Intent().apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_HEADER_TITLE, title)
                putExtra(EXTRA_IS_PRIVATE, isPrivate)
                putExtra(EXTRA_HAS_GRADIENT, hasGradient)

                // If this activity is already in the task, the activities above it are cleared
                // instead of another browser being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        fun startActivity(
            activity: FragmentActivity?,
            url: String?,
            title: String?,
            hasGradient: Boolean = false,
        ) {
            // Returns silently when there is nothing to open. The "http" prefix check lets both
            // http and https URLs through.
            if (activity == null) return
            if (url == null) return
            if (!url.startsWith("http")) return

            val intent = getIntent(url, title, hasGradient = hasGradient)
            intent.setClass(activity, WebBrowserActivity::class.java)
            ActivityUtils.startActivityTransition(activity, intent)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_layout_activity)

        // With no extras at all, the fields keep their defaults: null strings and false flags.
        intent.extras?.let {
            url = it.getString(EXTRA_URL)
            title = it.getString(EXTRA_HEADER_TITLE)
            isPrivate = it.getBoolean(EXTRA_IS_PRIVATE)
            hasGradient = it.getBoolean(EXTRA_HAS_GRADIENT)
        }

        // After a configuration change, the fragment manager has already restored the fragment
        // under this tag. Creating it again would replace it and reload the page.
        browserFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BrowserWebViewFragment
        if(browserFragment == null){
            browserFragment = BrowserWebViewFragment.newInstance(url, title, isPrivate = isPrivate, hasGradient = hasGradient)
            supportFragmentManager.beginTransaction()
                .replace(R.id.id_fragment_container, browserFragment!!, FRAGMENT_TAG)
                .commit()
        }

    }

}

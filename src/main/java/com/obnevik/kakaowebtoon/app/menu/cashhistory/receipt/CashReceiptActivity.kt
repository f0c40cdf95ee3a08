/*
 * Opens the cash receipt web page in a single fragment. startActivity puts the title, title-bar
 * flag, private flag and credit id into Intent extras. onCreate reads those extras back and passes
 * the values to CashReceiptWebViewFragment.newInstance. Because the values are passed on, not the
 * Bundle itself, the fragment keeps its own argument keys.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashReceiptActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.framework.webview.webkit.SimpleWebViewClient
import com.obnevik.kakaowebtoon.util.ActivityUtils

class CashReceiptActivity : BaseViewActivity<CashReceiptActivityBinding>(), SimpleWebViewClient {
    private var webViewTitle: String? = null
    private var noTitleBar: Boolean = false
    private var isPrivate: Boolean = false
    private var creditId: String? = null

    override fun inflateBinding(): CashReceiptActivityBinding {
        return CashReceiptActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras, every field keeps its default: the title and credit id stay null and
        // both flags stay false.
        intent.extras?.let {
            webViewTitle = it.getString(EXTRA_HEADER_TITLE)
            isPrivate = it.getBoolean(EXTRA_IS_PRIVATE)
            noTitleBar = it.getBoolean(EXTRA_NO_TITLE_BAR)
            creditId = it.getString(EXTRA_CREDIT_ID)
        }
        getSupportFragmentManager().run {
            // The tag lookup stops a recreated activity, such as after rotation, from stacking a
            // second fragment. The restored fragment keeps the arguments it was first given.
            if (findFragmentByTag(CashReceiptWebViewFragment.TAG) == null) {
                beginTransaction().apply {
                    replace(
                        R.id.cashReceiptActivityContainer,
                        CashReceiptWebViewFragment.newInstance(
                            webViewTitle,
                            noTitleBar,
                            isPrivate,
                            creditId
                        ),
                        CashReceiptWebViewFragment.TAG
                    )
                }.commit()
            }
        }
    }

    companion object {
        const val EXTRA_HEADER_TITLE = "EXTRA_HEADER_TITLE"
        const val EXTRA_IS_PRIVATE = "extra.private"
        const val EXTRA_NO_TITLE_BAR = "extra.no.webViewTitle.bar"
        const val EXTRA_CREDIT_ID = "extra.credit.id"

        /**
         * A null activity makes this call do nothing. A null creditId makes the fragment post to
         * the info endpoint, and any other value makes it post to the detail endpoint.
         */
        fun startActivity(
            activity: FragmentActivity?,
            title: String?,
            noTitleBar: Boolean = false,
            isPrivate: Boolean = false,
            creditId: String? = null
        ) {
            activity ?: return
            val intent = Intent(activity, CashReceiptActivity::class.java).apply {
                putExtra(EXTRA_NO_TITLE_BAR, noTitleBar)
                putExtra(EXTRA_HEADER_TITLE, title)
                putExtra(EXTRA_IS_PRIVATE, isPrivate)
                putExtra(EXTRA_CREDIT_ID, creditId)
            }
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }
}

/*
 * Hosts the ticket-cancel screen. The companion's startActivity packs a purchase id, webtoon title
 * and webtoon id into an Intent, and onCreate reads them back to build HomeTicketCancelFragment.
 * The fragment is added under a fixed tag only when the fragment manager has none, so a recreated
 * activity keeps its restored fragment instead of stacking a second one.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketCancelActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

class HomeTicketCancelActivity : BaseViewActivity<HomeTicketCancelActivityBinding>() {

    override fun inflateBinding(): HomeTicketCancelActivityBinding = HomeTicketCancelActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing purchase id silently falls back to 0 rather than failing.
        val purchaseId = intent.getIntExtra(KEY_PURCHASE_ID, 0)
        val name = intent.getStringExtra("key.webtoon.title")
        // Only the webtoon id is mandatory: without it onCreate throws WebtoonException, while a
        // missing title is passed on as null.
        val id: String = intent.getStringExtra("key.webtoon.id") ?: throw WebtoonException("invalid id")

        // commitNow attaches the fragment synchronously, so it exists before onCreate returns.
        if(supportFragmentManager.findFragmentByTag("HomeTicketCancelFragment") == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.homeTicketCancelContainerLayout, HomeTicketCancelFragment.newInstance(purchaseId, name, id), "HomeTicketCancelFragment")
            }.commitNow()
        }
    }

    companion object {

        const val KEY_PURCHASE_ID = "key.purchase.id"

        /**
         * A null activity makes this a no-op and no Intent is built.
         */
        fun startActivity(activity: FragmentActivity?, purchaseId: Int, webtoonTitle: String, webtoonId: String) {
            activity?.let {
                val intent = Intent(activity, HomeTicketCancelActivity::class.java).apply {
                    putExtra(KEY_PURCHASE_ID, purchaseId)
                    putExtra("key.webtoon.title", webtoonTitle)
                    putExtra("key.webtoon.id", webtoonId)
                }
                ActivityUtils.startActivityTransition(activity, intent)
            }
        }
    }
}

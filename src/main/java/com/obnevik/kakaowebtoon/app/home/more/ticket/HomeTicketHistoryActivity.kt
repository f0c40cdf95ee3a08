/*
 * Hosts the ticket history screen for one webtoon. startActivity puts the id and title into an
 * Intent, onCreate copies them into fields, and initFragment hands them to
 * HomeTicketHistoryFragment. The fields must be assigned before initFragment runs, since it reads
 * them. The fragment is added only when none with its tag exists, so after recreation the restored
 * fragment is reused.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

class HomeTicketHistoryActivity : BaseViewActivity<HomeTicketHistoryActivityBinding>() {

    /**
     * Defaults until onCreate assigns the extras; onCreate throws rather than keep them.
     */
    private var webtoonId: String = "invalid id"
    private var webtoonTitle: String = "invalid id"

    override fun inflateBinding(): HomeTicketHistoryActivityBinding = HomeTicketHistoryActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webtoonId = intent.getStringExtra("key.webtoon.id") ?: throw WebtoonException("invalid id")
        // This throws only when the extra is absent, not for the empty string that startActivity
        // substitutes for a null title.
        webtoonTitle = intent.getStringExtra("key.webtoon.title") ?: throw WebtoonException("invalid Title")

        initFragment()
    }

    private fun initFragment() {
        val tag = "HomeTicketHistoryFragment"
        if(supportFragmentManager.findFragmentByTag(tag) == null) {
            // Plain commit schedules the transaction rather than running it at once, so the
            // fragment may not be attached when onCreate returns.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.ticketHistoryActivityContainer, HomeTicketHistoryFragment.newInstance(webtoonId, webtoonTitle), tag)
            }.commit()
        }
    }

    companion object {

        /**
         * A null activity makes this a no-op; a null title is stored as "" so the title check in
         * onCreate still passes.
         */
        fun startActivity(activity: FragmentActivity?, webtoonId: String, webtoonTitle: String?) {
            activity?.let {
                val intent = Intent(activity, HomeTicketHistoryActivity::class.java).apply {
                    putExtra("key.webtoon.id", webtoonId)
                    putExtra("key.webtoon.title", webtoonTitle ?: "")
                }

                ActivityUtils.startActivityTransition(activity, intent)
            }
        }
    }
}

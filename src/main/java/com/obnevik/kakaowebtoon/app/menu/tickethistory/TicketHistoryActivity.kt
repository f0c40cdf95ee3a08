/*
 * Hosts one ticket history fragment in this activity and offers a static entry point that opens it
 * at a chosen tab. startActivity puts the tab index into the intent under TAB_POS, and onCreate
 * reads it back, defaulting to 0, and passes it to TicketHistoryFragment.newInstance.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketHistoryActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class TicketHistoryActivity : BaseViewActivity<TicketHistoryActivityBinding>() {

    override fun inflateBinding(): TicketHistoryActivityBinding
            = TicketHistoryActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fm = supportFragmentManager
        val fragment = fm.findFragmentByTag("TicketHistoryFragment")
        val tabPos = intent.getIntExtra(TAB_POS, 0)

        // After recreation the fragment manager brings back the tagged fragment itself, so adding
        // only when the tag lookup is null keeps a second copy from being stacked over the
        // restored one.
        if (fragment == null) {
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.ticketHistoryActivityContainer, TicketHistoryFragment.newInstance(tabPos), "TicketHistoryFragment")
            transaction.commit()
        }
    }

    companion object {
        const val TAB_POS = "TAB.POS"

        fun startActivity(activity: FragmentActivity?, tabPos : Int = 0) {
            // A null activity makes the call do nothing.
            activity ?: return

            val intent = Intent(activity, TicketHistoryActivity::class.java)
            intent.putExtra(TAB_POS, tabPos)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }
}

/*
 * Hosts the cash history screen. startActivity puts the requested tab index in the intent, and
 * onCreate passes that index to a CashHistoryFragment added under a fixed tag.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class CashHistoryActivity : BaseViewActivity<CashHistoryActivityBinding>() {
    companion object {
        const val TAB_POS = "TAB.POS"

        fun startActivity(activity: FragmentActivity?, tabPos: Int = 0) {
            // A null activity is ignored, so nothing starts.
            if (activity == null) {
                return
            }

            val intent = Intent(activity, CashHistoryActivity::class.java)
            intent.putExtra(TAB_POS, tabPos)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    override fun inflateBinding(): CashHistoryActivityBinding =
        CashHistoryActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentManager = supportFragmentManager
        // After recreation the FragmentManager has already restored the fragment. The tag lookup
        // stops a second copy from being added, and the restored fragment keeps its original tab
        // argument.
        val cashHistoryFragment = fragmentManager.findFragmentByTag("CashHistoryFragment")

        // A missing extra falls back to tab 0.
        val pos = intent.getIntExtra(TAB_POS, 0)

        if (cashHistoryFragment == null) {
            fragmentManager.beginTransaction().apply {
                replace(R.id.cashHistoryActivityContainer, CashHistoryFragment.newInstance(pos), "CashHistoryFragment")
            }.commit()
        }
    }
}

/*
 * Hosts the cash top-up screen and picks which fragment fills its container from the intent
 * extras, the region and a preference. Callers use one of two startActivity overloads. One packs a
 * ticket price and held cash and launches through an ActivityResultLauncher. The other packs only
 * an auto-cash flag. onCreate reads those extras back with defaults and commits the chosen
 * fragment only when findFragmentByTag returns nothing for a region-dependent tag.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashAddActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.ActivityUtils

class CashAddActivity : BaseViewActivity<CashAddActivityBinding>() {

    companion object {
        const val KEY_TICKET_PRICE = "KEY_TICKET_PRICE"
        const val KEY_HELD_CASH = "KEY_HELD_CASH"
        const val RESULT_CODE_PURCHASE_CASH_SUCCESS = 1000

        private fun newIntent(context: Context, ticketPrice: Long, heldCash: Long): Intent {
            val intent = Intent(context, CashAddActivity::class.java)
            intent.putExtra(KEY_TICKET_PRICE, ticketPrice)
            intent.putExtra(KEY_HELD_CASH, heldCash)
            return intent
        }

        private fun newIntent(context: Context, isAutoCash: Boolean): Intent {
            val intent = Intent(context, CashAddActivity::class.java)
            // The key is a literal rather than a companion constant, so it must stay identical to
            // the literal read back in onCreate.
            intent.putExtra("KEY_IS_AUTO_CASH", isAutoCash)
            return intent
        }

        fun startActivity(
            activity: FragmentActivity?,
            launcher: ActivityResultLauncher<Intent>,
            ticketPrice: Long,
            heldCash: Long
        ) {
            // A null activity makes the call a silent no-op.
            activity ?: return

            ActivityUtils.startActivityTransition(activity, launcher, newIntent(activity, ticketPrice, heldCash))
        }

        /**
         * With the default false, the fragment is chosen by region and IAP mode rather than by the
         * auto-cash branch.
         */
        fun startActivity(activity: FragmentActivity?, isAutoCash : Boolean = false) {
            activity ?: return
            ActivityUtils.startActivityTransition(activity, newIntent(activity, isAutoCash))
        }
    }


    override fun inflateBinding(): CashAddActivityBinding {
        return CashAddActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isAutoCash = intent?.getBooleanExtra("KEY_IS_AUTO_CASH", false) ?: false
        // The defaults apply when the activity was started through the auto-cash overload, which
        // sets neither extra; -1 is then passed on as the ticket price.
        val ticketPrice = intent?.getLongExtra(KEY_TICKET_PRICE, -1) ?: -1
        val heldCash = intent?.getLongExtra(KEY_HELD_CASH, 0) ?: 0

        var tag = "CashAddFragment"

        if (KWRegion.isKorea()) {
            tag = "CashAddWebView"
        }

        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction().apply {
                // The checks run in order and auto-cash wins in every region. Otherwise, Korea
                // without IAP mode gets the web view with price and held cash. Any other case gets
                // CashAddFragment with the price only, e.g. a non-Korea start drops heldCash.
                this.replace(
                    R.id.CashAddContainerLayout,
                    if (isAutoCash) CashAddKorWebViewFragment.newInstance(isAutoCash)
                    else if (KWRegion.isKorea() && !KoinHelper.getObj(CommonPref::class.java).isIapMode) {
                        CashAddKorWebViewFragment.newInstance(ticketPrice, heldCash)
                    } else {
                        CashAddFragment.newInstance(ticketPrice)
                    }
                )
            }.commit()
        }
    }
}

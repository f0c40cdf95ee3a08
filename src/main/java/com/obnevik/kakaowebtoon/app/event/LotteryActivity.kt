/*
 * Hosts LotteryFragment and passes it three optional string ids taken from the launching intent.
 * startActivity packs the ids as extras, and onCreate reads them back before building the
 * fragment. The fragment is added under the tag "LotteryFragment" only when no fragment with that
 * tag exists. This way a fragment restored after recreation is kept and not duplicated.
 */
package com.obnevik.kakaowebtoon.app.event

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.LotteryActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class LotteryActivity: BaseViewActivity<LotteryActivityBinding>() {


    companion object {
        private const val EXTRA_DRAW_ID = "EXTRA_DRAW_ID"
        private const val EXTRA_REWARD_ID = "EXTRA_REWARD_ID"
        private const val EXTRA_LUCKY_DRAW_ID = "EXTRA_LUCKY_DRAW_ID"

        /**
         * A null activity starts nothing. Null ids are still stored as extras and come back as
         * null.
         */
        fun startActivity(context: FragmentActivity?, drawId: String?, rewardId:String?, luckyDrawId: String?) {
            val activity = context ?: return

            val intent = Intent(activity, LotteryActivity::class.java).apply {
                putExtra(EXTRA_DRAW_ID, drawId)
                putExtra(EXTRA_REWARD_ID, rewardId)
                putExtra(EXTRA_LUCKY_DRAW_ID, luckyDrawId)
            }
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    /**
     * These fields are filled from the intent in onCreate and used to build a new fragment.
     */
    private var drawId: String? = null
    private var rewardId: String? = null
    private var luckydrawId: String? = null

    override fun inflateBinding(): LotteryActivityBinding {
        return LotteryActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawId = intent.getStringExtra(EXTRA_DRAW_ID)
        rewardId = intent.getStringExtra(EXTRA_REWARD_ID)
        luckydrawId = intent.getStringExtra(EXTRA_LUCKY_DRAW_ID)
        val fm = supportFragmentManager
        // After recreation the fragment manager restores the existing fragment, so this check
        // skips adding a second copy.
        if (fm.findFragmentByTag("LotteryFragment") == null) {
            val ft = fm.beginTransaction()
            ft.add(R.id.fragmentContainerLayout, LotteryFragment.newInstance(drawId, rewardId, luckydrawId), "LotteryFragment")
            ft.commit()
        }
    }
}

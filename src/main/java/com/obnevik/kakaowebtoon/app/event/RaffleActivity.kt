/*
 * Hosts one fragment that shows a raffle for a given user id and reward id. The static starter
 * puts both ids in the intent. onCreate reads them back and hands them to the fragment. The
 * fragment is added only when none with its tag exists, so after the activity is rebuilt the
 * restored fragment stays and no second copy is stacked.
 */
package com.obnevik.kakaowebtoon.app.event

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.RaffleActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class RaffleActivity : BaseViewActivity<RaffleActivityBinding>() {

    companion object {

        fun startActivity(activity: FragmentActivity?, uId: String?, rewardId: String?) {
            // A null activity makes the call do nothing, so callers may pass a detached fragment's
            // activity.
            if (activity == null) return

            val intent = Intent(activity, RaffleActivity::class.java)
            // These extra keys must match the ones read in onCreate; a missing extra reads back as
            // null.
            intent.putExtra("EXTRA_UID", uId)
            intent.putExtra("EXTRA_REWARD_ID", rewardId)

            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    private var uId: String? = null
    private var rewardId: String? = null

    override fun inflateBinding() = RaffleActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        uId = intent.getStringExtra("EXTRA_UID")
        rewardId = intent.getStringExtra("EXTRA_REWARD_ID")

        val fm = supportFragmentManager

        // The tag lookup finds a fragment the manager restored from saved state, which is why
        // onCreate adds one only on first creation.
        var fragment = fm.findFragmentByTag("RaffleFragment")
        if (fragment == null) {
            fragment = RaffleFragment.newInstance(uId, rewardId)

            fm.beginTransaction()
                    .add(R.id.fragmentContainerLayout, fragment, "RaffleFragment")
                    .commit()
        }
    }
}

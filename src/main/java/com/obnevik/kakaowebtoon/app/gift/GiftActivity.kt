/*
 * Shows the gift box, a tabbed content fragment inside one activity. The starter stores the tab
 * position and a focus id and sets SINGLE_TOP with CLEAR_TOP. If an instance already exists, the
 * activities above it are cleared and the intent goes to onNewIntent, not to a new instance.
 * onCreate creates the content fragment for the requested tab once, and onNewIntent finds it by
 * the same tag to move its pager.
 */
package com.obnevik.kakaowebtoon.app.gift

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GiftActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class GiftActivity : BaseViewActivity<GiftActivityBinding>() {

    companion object {

        const val TAB_POS = "TAB.POS"
        const val NOTICE_FOCUS_ID = "TAB.NOTICE.FOCUS.ID"

        fun startActivity(activity: FragmentActivity?, tabPos: Int = 0, focusId: String = "") {
            if (activity == null) return

            val intent = Intent(activity, GiftActivity::class.java).apply {

                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(TAB_POS, tabPos)
                putExtra(NOTICE_FOCUS_ID, focusId)
            }

            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    override fun inflateBinding() = GiftActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fm = supportFragmentManager

        var fragment = fm.findFragmentByTag("GiftFragment")

        // A missing extra falls back to the first tab, 0.
        val tabPos = intent.getIntExtra(TAB_POS, 0)
        val focusId = intent.getStringExtra(NOTICE_FOCUS_ID)

        // After the activity is rebuilt, the restored fragment is kept, and this intent's tab
        // position is not applied to it.
        if (fragment == null) {
            fragment = GiftContentFragment.newInstance(tabPos)
            fm.beginTransaction()
                    .replace(R.id.giftActivityContainerLayout, fragment, "GiftFragment")
                    .commit()
        }
    }

    /**
     * A null intent, a missing fragment or a null binding makes this do nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A start while this box is on top comes here, not to onCreate: the box turns to the tab asked for.
        val tabPos = intent?.getIntExtra(TAB_POS, 0) ?: return
        (supportFragmentManager.findFragmentByTag("GiftFragment") as? GiftContentFragment)?.binding?.giftViewPager?.currentItem = tabPos
    }
}

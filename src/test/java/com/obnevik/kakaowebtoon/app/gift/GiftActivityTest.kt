package com.obnevik.kakaowebtoon.app.gift

import android.content.Intent
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.main.gift.MainGiftFragment
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gift box screen opens on the tab it is asked for, with the main gift list as its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GiftActivityTest {

    @Before
    fun setUp() {
        AppDriver.started.clear()
        CommonPref.get().onboardingShow = true
    }

    @Test
    fun giftBoxOpensOnTheGiftTicketTab() {
        val intent = Intent(AppDriver.appContext(), GiftActivity::class.java).putExtra(GiftActivity.TAB_POS, 1)
        val activity = AppDriver.launch(GiftActivity::class.java, intent) as GiftActivity
        assertTrue(AppDriver.runUntil {
            val box = activity.supportFragmentManager.findFragmentByTag("GiftFragment") as? GiftContentFragment
            box != null && box.binding?.giftViewPager?.currentItem == 1 &&
                box.childFragmentManager.fragments.any { it is MainGiftFragment && it.isResumed }
        })
    }
}

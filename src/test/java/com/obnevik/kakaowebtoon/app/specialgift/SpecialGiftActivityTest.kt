/*
 * Signs a reader in through AppDriver, which returns the app user id. It then opens
 * SpecialGiftActivity with that id plus a gift id and a campaign id as string extras. The wait
 * reads the current list of the adapter in the fragment tagged "SpecialGiftFragment". It holds
 * once that list has both a top module titled "Spring cash back" and a reward module.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The special gift (universal event) page, opened for a signed-in reader, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SpecialGiftActivityTest {

    @Before
    fun setUp() {
        AppDriver.laterStart()
    }

    @Test
    fun specialGiftPageOpensWithItsTopAndRewardRows() {
        val appUserId = AppDriver.signIn("special-gift-reader")
        val intent = Intent(AppDriver.appContext(), SpecialGiftActivity::class.java)
            .putExtra("EXTRA_GIFT_ID", "701")
            .putExtra("EXTRA_CAMPAIGN_ID", "7001")
            .putExtra("EXTRA_APP_USER_ID", appUserId)
        val activity = AppDriver.launch(SpecialGiftActivity::class.java, intent) as SpecialGiftActivity
        assertTrue(AppDriver.runUntil {
            val fragment = activity.supportFragmentManager.findFragmentByTag("SpecialGiftFragment") as? SpecialGiftFragment
            val list = fragment?.view?.findViewById<RecyclerView>(R.id.eventRecyclerview)
            // Every lookup tolerates null, so the check is simply false until the fragment, its
            // list and its adapter all exist.
            val rows = (list?.adapter as? SpecialGiftAdapter)?.currentList.orEmpty()
            rows.any { it is SpecialGiftViewData.SpecialGiftTopModule && it.title == "Spring cash back" } &&
                rows.any { it is SpecialGiftViewData.SpecialGiftRewardModule }
        })
    }
}

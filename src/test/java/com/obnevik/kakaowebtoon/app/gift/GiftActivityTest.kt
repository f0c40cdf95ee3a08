package com.obnevik.kakaowebtoon.app.gift

import android.content.Intent
import androidx.recyclerview.widget.CustomListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.main.gift.MainGiftFragment
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftContentViewData
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gift box screen opens on the tab it is asked for, with the main gift list as its page; the events tab lists the server's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GiftActivityTest {

    @Before
    fun setUp() {
        AppDriver.started.clear()
        AppDriver.laterStart()
    }

    /** Opens the gift box on [tab]; gives its box fragment. */
    private fun open(tab: Int): () -> GiftContentFragment? {
        val intent = Intent(AppDriver.appContext(), GiftActivity::class.java).putExtra(GiftActivity.TAB_POS, tab)
        val activity = AppDriver.launch(GiftActivity::class.java, intent) as GiftActivity
        return { activity.supportFragmentManager.findFragmentByTag("GiftFragment") as? GiftContentFragment }
    }

    private fun GiftContentFragment.shownPage() = childFragmentManager.fragments.firstOrNull { it is MainGiftFragment && it.isResumed }

    @Test
    fun giftBoxOpensOnTheGiftTicketTab() {
        val box = open(1)
        assertTrue(AppDriver.runUntil { box()?.binding?.giftViewPager?.currentItem == 1 && box()?.shownPage() != null })
    }

    @Test
    fun aGiftBoxOnTopTurnsToTheTabAskedAgain() {
        val box = open(0)
        assertTrue(AppDriver.runUntil { box()?.shownPage() != null })
        // As the system does for a single-top start: the intent goes to the running box.
        val intent = Intent(AppDriver.appContext(), GiftActivity::class.java).putExtra(GiftActivity.TAB_POS, 1)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(AppDriver.top(), intent)
        assertTrue(AppDriver.runUntil(5) { box()?.binding?.giftViewPager?.currentItem == 1 })
    }

    @Test
    fun theEventsTabListsTheServersEvents() {
        val box = open(0)
        // Each event's colour is read as the server sends it; one it can't read would fail the whole list.
        assertTrue(AppDriver.runUntil {
            val list = box()?.shownPage()?.view?.findViewById<RecyclerView>(R.id.mainGiftRecyclerView)
            (list?.adapter as? CustomListAdapter<*, *>)?.currentList?.count { it is MainGiftContentViewData } == 2
        })
    }
}

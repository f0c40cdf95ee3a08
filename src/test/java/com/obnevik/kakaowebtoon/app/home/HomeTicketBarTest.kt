package com.obnevik.kakaowebtoon.app.home

import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The title home's ticket bar against the stand-in server: its text and its wait-free gauge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class HomeTicketBarTest {

    @Before
    fun setUp() {
        AppDriver.laterStart()
    }

    /** Back on a wait-free title's home, the bar shows the tickets and a charged wait-free ticket fills the gauge. */
    @Test
    fun aChargedWaitFreeTicketFillsTheGauge() {
        val webtoon = AppDriver.openHome("1001")
        val binding = webtoon.binding!!
        assertTrue(AppDriver.runUntil { (binding.bottomViewPager.adapter?.count ?: 0) > 0 })

        AppDriver.comeBack(webtoon.requireActivity())

        assertTrue(AppDriver.runUntil { binding.ticketDescTextView.text.isNotEmpty() && binding.ticketDescTextView.width > 0 })
        assertTrue(AppDriver.runUntil { binding.ticketDescProgress.progress == 100 })
    }
}

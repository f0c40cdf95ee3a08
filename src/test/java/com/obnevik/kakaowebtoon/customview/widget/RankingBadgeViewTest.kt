package com.obnevik.kakaowebtoon.customview.widget

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingBadgeViewTest {

    @Test
    fun aShownBadgeGivenAnotherRankIsDrawnAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val badge = RankingBadgeView(activity)
        badge.setRankInfo(1, "NEW", Color.WHITE, 20f, 12f)
        activity.setContentView(badge, ViewGroup.LayoutParams(200, 40))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(badge).clearWasInvalidated()

        // A list item rebound while on screen
        badge.setRankInfo(2, "-3", Color.WHITE, 20f, 12f)

        assertTrue(shadowOf(badge).wasInvalidated())
    }
}

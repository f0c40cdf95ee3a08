package com.obnevik.kakaowebtoon.customview.widget

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.customview.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleNavigationTabViewTest {

    @Test
    fun tappingATabLabelMovesTheCircleToIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ntv_value_array, "@array/home_bottom_tab_entry").build()
        val tabs = ScheduleNavigationTabView(activity, attrs)
        activity.setContentView(FrameLayout(activity).apply { addView(tabs, FrameLayout.LayoutParams(1000, 100)) })
        shadowOf(Looper.getMainLooper()).idle()

        // The labels sit at tenths of the width: the third one at x 300, the first (selected) at 100.
        AppDriver.touch(tabs, 300f, 50f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val bitmap = Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)
        tabs.draw(Canvas(bitmap))
        // The circle, white, is sampled under each label's text.
        assertEquals(listOf(Color.WHITE, Color.TRANSPARENT), listOf(bitmap.getPixel(300, 62), bitmap.getPixel(100, 62)))
    }
}

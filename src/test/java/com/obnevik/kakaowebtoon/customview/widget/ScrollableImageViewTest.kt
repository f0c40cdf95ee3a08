package com.obnevik.kakaowebtoon.customview.widget

import android.app.Activity
import android.app.Application
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollableImageViewTest {

    @Test
    fun aNewImageOfTheSameWidthButAnotherHeightIsAlignedToItsOwnBottom() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val image = ScrollableImageView(activity).apply { scaleType = ImageView.ScaleType.MATRIX }
        activity.setContentView(FrameLayout(activity).apply { addView(image, FrameLayout.LayoutParams(100, 100)) })
        fun show(width: Int, height: Int): Float {
            image.setImageDrawable(GradientDrawable().apply { setSize(width, height) })
            shadowOf(Looper.getMainLooper()).idle()
            return FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MTRANS_Y]
        }

        // Drawn twice as wide, a 50x100 image is 200 px tall in the 100 px view, and a 50x150 one 300 px.
        assertEquals(listOf(-100f, -200f), listOf(show(50, 100), show(50, 150)))
    }
}

package com.obnevik.kakaowebtoon.customview.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AliveDownLoadingViewTest {

    /** The alpha of the shade drawn at the view's corner, away from its icon. */
    private fun shadeAlpha(view: AliveDownLoadingView): Int {
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return Color.alpha(bitmap.getPixel(1, 1))
    }

    @Test
    fun anEpisodeThatCannotBeDownloadedIsShadedDarkerThanADownloadableOne() {
        val context = RuntimeEnvironment.getApplication()
        val downloadable = AliveDownLoadingView(context).apply { reset() }
        val disabled = AliveDownLoadingView(context).apply { setDisable() }

        assertEquals(listOf(12, 178), listOf(shadeAlpha(downloadable), shadeAlpha(disabled)))
    }
}

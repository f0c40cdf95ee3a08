/*
 * Checks under Robolectric that WebtoonSwipeRefreshLayout calls its refresh listener after a pull
 * past the trigger distance and not after a short one. setUp turns on real view animations, puts
 * the layout with one full-size child into an activity and counts listener calls. Each test pulls
 * through AppDriver.pull and then draws frames, so that the spinner's animation runs to its end.
 */
package androidx.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebtoonSwipeRefreshLayoutTest {

    @After
    fun tearDown() {
        // The real-animation switch is global to Robolectric, so it is turned off again for the
        // tests that run after this one.
        ShadowView.setUseRealViewAnimations(false)
    }

    /** Draws its children at a given time, as the window does on each frame. */
    private class DrawnLayout(context: Context) : WebtoonSwipeRefreshLayout(context) {
        fun drawFrame(canvas: Canvas) {
            for (i in 0 until childCount) drawChild(canvas, getChildAt(i), SystemClock.uptimeMillis())
        }
    }

    /**
     * The spinner's move into place is a view animation, which runs as the view is drawn: draw the
     * layout frame by frame for a second.
     */
    private fun drawFrames(layout: DrawnLayout) {
        val canvas = Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
        // 60 frames of 16 ms make about a second of clock time; each frame advances the looper,
        // then draws with the new time.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            layout.drawFrame(canvas)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setUp(): Pair<DrawnLayout, IntArray> {
        // the spinner's view animation ends in View.onAnimationEnd, which only the real animations reach
        ShadowView.setUseRealViewAnimations(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A one-element array, so the listener object can bump a count that the test reads
        // afterwards.
        val calls = IntArray(1)
        val layout = DrawnLayout(activity).apply {
            addView(View(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            distanceToTriggerSync = 90
            setOnRefreshListener(object : WebtoonSwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    calls[0]++
                }
            })
        }
        activity.setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shadowOf(Looper.getMainLooper()).idle()
        return layout to calls
    }

    @Test
    fun pullPastTheTriggerDistanceCallsTheListener() {
        val (layout, calls) = setUp()
        assertEquals(90, layout.distanceToTriggerSync)

        // 900 px is ten times the 90 px trigger: AppDriver.pull sends a down at y 10, moves to 460
        // and then 910, then an up.
        AppDriver.pull(layout, 900f)
        drawFrames(layout)

        assertEquals(1, calls[0])
        assertTrue(layout.isRefreshing)
    }

    @Test
    fun shortPullDoesNotRefresh() {
        val (layout, calls) = setUp()

        // 40 px, under the 90 px trigger distance.
        AppDriver.pull(layout, 40f)
        drawFrames(layout)

        assertEquals(0, calls[0])
    }
}

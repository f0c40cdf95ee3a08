/*
 * Each test builds one widget on its own, from the application context or a bare Activity, and
 * checks it by what it draws or reports. Native graphics mode makes Canvas drawing fill real
 * pixels, so colours and alpha can be sampled from a Bitmap. Layout is done by hand with measure
 * and layout, or by idling the main looper. Touches go through AppDriver.touch, and timed effects
 * are moved on with idleFor.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.customview.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The custom widgets, each on its own, in a plain activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomWidgetsTest {

    /** The alpha of the shade drawn at the view's corner, away from its icon. */
    private fun shadeAlpha(view: AliveDownLoadingView): Int {
        // A fixed 100x100 size gives draw something to fill. Pixel (1, 1) lies in the corner, away
        // from the icon, so it samples only the shade.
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

        // The downloadable view shades the corner at alpha 12 of 255 and the disabled one at 178,
        // so the disabled view is the darker of the two.
        assertEquals(listOf(12, 178), listOf(shadeAlpha(downloadable), shadeAlpha(disabled)))
    }


    @Test
    fun theTopPageListShowsItsNewItemsAfterATapOnItsStrip() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each page's adapter reads its own list by index, so appending to titles[2] and notifying
        // that adapter is enough to add a row.
        val titles = List(3) { mutableListOf<String>() }
        val lists = List(3) { page ->
            RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = titles[page].size
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(activity)) {}
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        (holder.itemView as TextView).text = titles[page][position]
                    }
                }
            }
        }
        val pages = PagingScrollView(activity).apply {
            // The top strip is 100 px tall, and the touch at y 50 below falls inside it.
            setTopViewHeight(100)
            setAdapter(object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any = lists[position].also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            })
        }
        val root = FrameLayout(activity).apply { addView(pages) }
        activity.setContentView(root)
        // Idling runs the layout passes and the pager's instantiateItem calls before the touch is
        // sent.
        shadowOf(Looper.getMainLooper()).idle()

        // The page above the first is the last one; 100 px of it show at the top.
        AppDriver.touch(root, 100f, 50f)
        // The item is added only after the tap, so the list must take a data change after being
        // brought up.
        titles[2] += "Monday"
        lists[2].adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()

        // A child count of 1 means the last page's list laid out the new row.
        assertEquals(1, lists[2].childCount)
    }


    @Test
    fun aShownBadgeGivenAnotherRankIsDrawnAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val badge = RankingBadgeView(activity)
        badge.setRankInfo(1, "NEW", Color.WHITE, 20f, 12f)
        activity.setContentView(badge, ViewGroup.LayoutParams(200, 40))
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing here makes wasInvalidated report only what the second setRankInfo call causes.
        shadowOf(badge).clearWasInvalidated()

        // A list item rebound while on screen
        badge.setRankInfo(2, "-3", Color.WHITE, 20f, 12f)

        assertTrue(shadowOf(badge).wasInvalidated())
    }


    @Test
    fun anEmptyFieldLeavesItsHintToItsOwnPaint() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = HintSizeEditText(activity).apply { hint = "Nickname" }

        // The built-in hint would be drawn at the text size under the sized one.
        assertEquals(Color.TRANSPARENT, field.currentHintTextColor)
    }


    @Test
    fun tappingATabLabelMovesTheCircleToIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The attribute set gives the tab labels through ntv_value_array, as a layout file would.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ntv_value_array, "@array/home_bottom_tab_entry").build()
        val tabs = ScheduleNavigationTabView(activity, attrs)
        activity.setContentView(FrameLayout(activity).apply { addView(tabs, FrameLayout.LayoutParams(1000, 100)) })
        shadowOf(Looper.getMainLooper()).idle()

        // The labels sit at tenths of the width: the third one at x 300, the first (selected) at 100.
        AppDriver.touch(tabs, 300f, 50f)
        // One second of looper time lets the circle's move to the tapped label finish before the
        // view is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val bitmap = Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)
        tabs.draw(Canvas(bitmap))
        // The circle, white, is sampled under each label's text.
        assertEquals(listOf(Color.WHITE, Color.TRANSPARENT), listOf(bitmap.getPixel(300, 62), bitmap.getPixel(100, 62)))
    }


    @Test
    fun aNewImageOfTheSameWidthButAnotherHeightIsAlignedToItsOwnBottom() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With MATRIX scale type, imageMatrix holds the widget's own translation and not one that
        // ImageView derives for another scale type.
        val image = ScrollableImageView(activity).apply { scaleType = ImageView.ScaleType.MATRIX }
        activity.setContentView(FrameLayout(activity).apply { addView(image, FrameLayout.LayoutParams(100, 100)) })
        fun show(width: Int, height: Int): Float {
            // A GradientDrawable with setSize gives a drawable of any intrinsic width and height
            // without needing a bitmap.
            image.setImageDrawable(GradientDrawable().apply { setSize(width, height) })
            shadowOf(Looper.getMainLooper()).idle()
            // MTRANS_Y is the vertical offset of the image. Alignment to the bottom makes it the
            // view's height minus the drawn height: 100 − 200 = −100 and 100 − 300 = −200.
            return FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MTRANS_Y]
        }

        // Drawn twice as wide, a 50x100 image is 200 px tall in the 100 px view, and a 50x150 one 300 px.
        assertEquals(listOf(-100f, -200f), listOf(show(50, 100), show(50, 150)))
    }
}

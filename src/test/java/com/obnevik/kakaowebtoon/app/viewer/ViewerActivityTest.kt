package com.obnevik.kakaowebtoon.app.viewer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalFragmentBinding
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.viewer.manager.ViewerManagerFragment
import com.obnevik.kakaowebtoon.app.viewer.scrap.ViewerScrapCreateActivity
import com.obnevik.kakaowebtoon.app.viewer.vertical.ViewerVerticalAdapter
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalNextEpisodeViewHolder
import com.obnevik.kakaowebtoon.customview.widget.ViewerImageScrapView
import com.obnevik.kakaowebtoon.customview.widget.ViewerScrollBarView
import com.obnevik.kakaowebtoon.customview.widget.ViewerThumbUpView
import com.obnevik.kakaowebtoon.framework.constants.ViewerAutoScrollSpeed
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.serverapi.api.MyPageApi
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The viewer against the stand-in server's catalogue: a free episode of a scroll title shows its
 * decoded images in the scroll viewer, an episode that a signed-in reader opens is recorded as read,
 * a page title turns pages, the next episode opens (also from its card at the episode's end), a viewer
 * setting changed in the settings panel is kept, a scrap is saved as a JPEG, and a like past the limit
 * is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ViewerActivityTest {

    @Before
    fun setUp() {
        AppDriver.laterStart()
        // On Wi-Fi: with the default "Wi-Fi only" viewing setting the viewer asks first on a mobile network.
        shadowOf(AppDriver.appContext().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    /** Opens the viewer on an episode as the title home does. */
    private fun open(episodeId: Long): FragmentActivity =
        AppDriver.launch(
            ViewerActivity::class.java,
            Intent(AppDriver.appContext(), ViewerActivity::class.java).putExtra("KEY_EPISODE_ID", episodeId)
        ) as FragmentActivity

    private fun manager(activity: FragmentActivity): ViewerManagerFragment? =
        activity.supportFragmentManager.findFragmentByTag("ViewerManagerFragment") as? ViewerManagerFragment

    private fun tap(view: View) {
        AppDriver.resetClickGuard()
        view.performClick()
    }

    /** The image rows on screen whose image has been decoded into a bitmap. */
    private fun decodedImages(activity: FragmentActivity): Int {
        val list = activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView) ?: return 0
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).count {
            (list.getChildAt(it).findViewById<ImageView>(R.id.viewerVerticalVhImageView)?.drawable as? BitmapDrawable)?.bitmap != null
        }
    }

    /** The rows that the scroll viewer's adapter holds. */
    private fun rows(activity: FragmentActivity) =
        (activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView)?.adapter as? ViewerVerticalAdapter)?.currentList.orEmpty()

    /** What the viewer shows, for a wait that runs out: its rows by kind, image rows that offer a reload, the fragments shown and the download thread's place. */
    private fun shown(activity: FragmentActivity): String {
        val list = activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView)
        val kinds = rows(activity).groupingBy { it.javaClass.simpleName }.eachCount()
        val reloads = (0 until (list?.childCount ?: 0)).count { list!!.getChildAt(it).findViewById<View>(R.id.viewerReloadImageView)?.isShown == true }
        val fragments = (activity.supportFragmentManager.fragments + manager(activity)?.childFragmentManager?.fragments.orEmpty()).map { it.javaClass.simpleName }
        // every download of the JVM runs on this one thread (WebtoonScheduler.download)
        val download = Thread.getAllStackTraces().entries.filter { it.key.name == "webtoon-download" }.map { (thread, stack) -> "${thread.state} ${stack.take(4).joinToString()}" }
        return "rows=$kinds reloads=$reloads fragments=$fragments download=$download"
    }

    /** Runs the app until [done] holds; if the time runs out, the failure tells what the viewer shows then. */
    private fun waitFor(activity: FragmentActivity, done: () -> Boolean) {
        val held = AppDriver.runUntil(done = done)
        assertTrue(shown(activity), held)
    }

    /** Opens a free scroll episode (Morning Lantern 1), waits for its images and opens the settings panel. */
    private fun openSettings(): FragmentActivity {
        val activity = open(100101L)
        waitFor(activity) { decodedImages(activity) > 0 }
        // The settings button has no id; it is bound by tag in the manager's binding.
        tap(DataBindingUtil.getBinding<ViewerManagerFragmentBinding>(manager(activity)!!.requireView())!!.settingImageButton)
        assertTrue(AppDriver.runUntil { activity.findViewById<View>(R.id.settingsZoomLayout)?.isShown == true })
        return activity
    }

    @Test
    fun aFreeEpisodeOpensInTheScrollViewerWithItsImagesDecoded() {
        val activity = open(100101L)
        waitFor(activity) { decodedImages(activity) > 0 }
    }

    @Test
    fun anEpisodeOpenedByASignedInReaderIsRecordedAsRead() {
        AppDriver.signIn("viewer-reader-read")
        open(100101L)
        // the server's recently read list holds the episode
        val read = { KoinHelper.getObj<MyPageApi>().getMyRecentAllList(20, 0, null).blockingGet().body()?.data.orEmpty().map { it.episode?.id } }
        assertTrue(AppDriver.runUntil { read() == listOf(100101L) })
    }

    @Test
    fun eachImageOfAnEpisodeShowsOnceAfterItsEndRowsArrive() {
        val activity = open(100101L)
        // the like row comes with the episode's end rows, after its images
        waitFor(activity) { rows(activity).any { it is ViewerWebtoonViewData.EpisodeThumbUp } }
        val images = rows(activity).filterIsInstance<ViewerWebtoonViewData.EpisodeImage>().map { it.imageId }
        assertEquals(images.distinct(), images)
    }

    @Test
    fun aPageTitleOpensInThePageViewerAndTurnsPages() {
        // Tea House Tales is read by page
        val activity = open(100401L)
        val pager = { activity.findViewById<ViewPager>(R.id.viewPager) }
        assertTrue(AppDriver.runUntil { (pager()?.adapter?.count ?: 0) > 1 })
        pager()!!.currentItem = 1
        assertTrue(AppDriver.runUntil { pager()!!.currentItem == 1 })
    }

    @Test
    fun theNextEpisodeOpens() {
        val activity = open(100101L)
        waitFor(activity) { decodedImages(activity) > 0 }
        manager(activity)!!.loadNextViewerData(100101L)
        assertTrue(AppDriver.runUntil { manager(activity)?.getCurrentEpisodeId() == 100102L })
    }

    @Test
    fun theEndOfAFreeEpisodeShowsTheNextEpisodesCardWhoseTapOpensIt() {
        val activity = open(100101L)
        waitFor(activity) { rows(activity).any { it is ViewerWebtoonViewData.NextEpisode } }
        val list = activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView)
        val position = rows(activity).indexOfFirst { it is ViewerWebtoonViewData.NextEpisode }
        list.scrollToPosition(position)
        val card = { (list.findViewHolderForAdapterPosition(position) as? ViewerVerticalNextEpisodeViewHolder)?.binding }
        assertTrue(AppDriver.runUntil { card() != null })
        // Crossing, the title's second free episode
        assertTrue(card()!!.moreEpisodeTitleTextView.text.contains("Crossing"))
        tap(card()!!.nextEpisodeLayout)
        assertTrue(AppDriver.runUntil { manager(activity)?.getCurrentEpisodeId() == 100102L })
    }

    @Test
    fun aScrollBarDraggedToTheBottomShowsTheLastRow() {
        val activity = open(100101L)
        // A finger on the bar's middle drags it past the end of its track.
        dragScrollBar(activity, MotionEvent.ACTION_UP)
        val list = activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView)
        waitFor(activity) { (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == rows(activity).size - 1 }
    }

    @Test
    fun aScrollBarDragThatTheSystemCancelsEndsAndHidesTheTrack() {
        val activity = open(100101L)
        val scrollBar = dragScrollBar(activity, MotionEvent.ACTION_CANCEL)
        assertTrue(AppDriver.runUntil { !scrollBar.isDragging() && !scrollBar.isShownScrollTrack() })
    }

    /** Shows the scroll bar of the scroll viewer and drags its grip down by the bar's height, ending with [end]. */
    private fun dragScrollBar(activity: FragmentActivity, end: Int): ViewerScrollBarView {
        waitFor(activity) { rows(activity).any { it is ViewerWebtoonViewData.NextEpisode } }
        val list = activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView)
        val scrollBar = DataBindingUtil.getBinding<ViewerVerticalFragmentBinding>(list.parent as View)!!.viewerScrollBarView
        // The menu shows at the start without the bar: a tap on the page hides the menu, the next one brings both.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
            AppDriver.touch(list, list.width / 2f, list.height / 2f)
        }
        assertTrue(AppDriver.runUntil { scrollBar.isShownScrollBar() })
        val grip = activity.findViewById<View>(R.id.id_scroll_bar)
        val x = grip.x + grip.width / 2f
        val y = grip.y + grip.height / 2f
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + scrollBar.height, end to y + scrollBar.height).forEach { (action, at) ->
            MotionEvent.obtain(0, 0, action, x, at, 0).also { scrollBar.dispatchTouchEvent(it) }.recycle()
        }
        return scrollBar
    }

    @Test
    fun aSettingChangedInTheSettingsPanelIsKept() {
        val activity = openSettings()
        val zoomBefore = ViewerPref(AppDriver.appContext()).isZoomEnabled
        tap(activity.findViewById(R.id.settingsZoomLayout))
        // a fresh preference reader sees the stored value
        assertTrue(AppDriver.runUntil { ViewerPref(AppDriver.appContext()).isZoomEnabled != zoomBefore })
    }

    @Test
    fun anAutoScrollSpeedPickedInTheSettingsPanelIsKept() {
        val activity = openSettings()
        tap(activity.findViewById(R.id.radio_button_3X))
        assertTrue(AppDriver.runUntil { ViewerPref(AppDriver.appContext()).viewerAutoScrollSpeed == ViewerAutoScrollSpeed.THREE_X.speed })
    }

    @Test
    fun autoScrollAtTheFastestSpeedMovesAtAReadingPace() {
        ViewerPref(AppDriver.appContext()).viewerAutoScrollSpeed = ViewerAutoScrollSpeed.FOUR_X.speed
        val activity = open(100101L)
        waitFor(activity) { decodedImages(activity) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView)
        // Frames come a frame apart, as on a device, so that the looper idles between them.
        ShadowChoreographer.setPaused(true)
        tap(DataBindingUtil.getBinding<ViewerManagerFragmentBinding>(manager(activity)!!.requireView())!!.viewerAutoScrollButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // At 600 ms an inch, half a second in, the list has moved by less than a screen.
        assertTrue(list.computeVerticalScrollOffset() in 1 until list.height)
    }

    /** The media store of the device: each inserted image is kept in a file of its own. */
    class MediaFiles : ContentProvider() {
        val files = ArrayList<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            files.add(File.createTempFile("scrap", ".jpg"))
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun scrapView(view: View): ViewerImageScrapView? = view as? ViewerImageScrapView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { scrapView(group.getChildAt(it)) } }

    @Test
    fun aScrapIsSavedAsAJpeg() {
        // mounted external storage with room to spare
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        val media = Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)

        val activity = openSettings()
        tap(activity.findViewById(R.id.screenShotTextView))
        val frame = { scrapView(activity.window.decorView) }
        assertTrue(AppDriver.runUntil { frame() != null })
        frame()!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
            layout(0, 0, 320, 470)
        }.performScrapClick()

        assertTrue(AppDriver.runUntil { AppDriver.top() is ViewerScrapCreateActivity })
        // a JPEG starts with the SOI marker
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), media.files.single().readBytes().copyOf(2))
    }

    @Test
    fun sixLikesInTheScrollViewerLeaveFiveOnTheServer() {
        AppDriver.signIn("viewer-like-reader")
        val activity = open(100101L)
        waitFor(activity) { rows(activity).any { it is ViewerWebtoonViewData.EpisodeThumbUp } }
        val list = activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView)
        list.scrollToPosition(rows(activity).indexOfFirst { it is ViewerWebtoonViewData.EpisodeThumbUp })
        val like = { list.findViewById<ViewerThumbUpView>(R.id.thumbUpView) }
        assertTrue(AppDriver.runUntil { like() != null })
        val stored = { KoinHelper.getObj(ViewerApi::class.java).getMyReview(100101L).blockingGet().body()?.data?.likeCount }

        // The requests run side by side, so each like reaches the server before the next tap.
        for (count in 1..5) {
            like().remoteClick()
            assertTrue(AppDriver.runUntil { stored() == count })
        }
        // The sixth tap is past the limit: nothing is sent (a request would land within the wait), and the row still shows five.
        like().remoteClick()
        AppDriver.runUntil(seconds = 3) { stored() != 5 }
        assertEquals(5, stored())
        assertEquals("5", ((like().findViewById<View>(R.id.thumbUpCountTextView) as ViewGroup).getChildAt(0) as TextView).text.toString())
    }
}

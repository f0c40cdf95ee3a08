package com.obnevik.kakaowebtoon.app.viewer

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.viewer.manager.ViewerManagerFragment
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The viewer against the stand-in server's catalogue: a free episode of a scroll title shows its
 * images in the scroll viewer, a page title turns pages, the next episode opens, and a viewer
 * setting changed in the settings panel is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ViewerActivityTest {

    @Before
    fun setUp() {
        AppDriver.started.clear()
        CommonPref.get().onboardingShow = true
        // The viewer is opened directly, so the hosts that the main screen's settings call hands out are set here.
        StandInApplication.server.baseUrl().let { KWHostInfo.authServer = it; KWHostInfo.apiServer = it; KWHostInfo.webViewServer = it }
    }

    /** Opens the viewer on an episode as the title home does. */
    private fun open(episodeId: Long): FragmentActivity =
        AppDriver.launch(
            ViewerActivity::class.java,
            Intent(AppDriver.appContext(), ViewerActivity::class.java).putExtra("KEY_EPISODE_ID", episodeId)
        ) as FragmentActivity

    private fun manager(activity: FragmentActivity): ViewerManagerFragment? =
        activity.supportFragmentManager.findFragmentByTag("ViewerManagerFragment") as? ViewerManagerFragment

    private fun images(activity: FragmentActivity): Int {
        val list = activity.findViewById<RecyclerView>(R.id.viewerVerticalRecyclerView) ?: return 0
        val adapter = list.adapter as? BaseAdapter ?: return 0
        return adapter.currentList.count { it is ViewerWebtoonViewData.EpisodeImage }
    }

    @Test
    fun aFreeEpisodeOpensInTheScrollViewerWithItsImages() {
        // Morning Lantern (scroll), episode 1 is free
        val activity = open(100101L)
        assertTrue(AppDriver.runUntil { images(activity) > 0 })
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
        assertTrue(AppDriver.runUntil { images(activity) > 0 })
        manager(activity)!!.loadNextViewerData(100101L)
        assertTrue(AppDriver.runUntil { manager(activity)?.getCurrentEpisodeId() == 100102L })
    }

    @Test
    fun aSettingChangedInTheSettingsPanelIsKept() {
        val activity = open(100101L)
        assertTrue(AppDriver.runUntil { images(activity) > 0 })
        val zoomBefore = ViewerPref(AppDriver.appContext()).isZoomEnabled

        // The settings button has no id; it is bound by tag in the manager's binding.
        val managerBinding = DataBindingUtil.getBinding<ViewerManagerFragmentBinding>(manager(activity)!!.requireView())!!
        UiUtils::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        managerBinding.settingImageButton.performClick()
        val zoomRow = { activity.findViewById<View>(R.id.settingsZoomLayout) }
        assertTrue(AppDriver.runUntil { zoomRow()?.isShown == true })
        UiUtils::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        zoomRow()!!.performClick()

        // a fresh preference reader sees the stored value
        assertTrue(AppDriver.runUntil { ViewerPref(AppDriver.appContext()).isZoomEnabled != zoomBefore })
    }
}

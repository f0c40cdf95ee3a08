package com.obnevik.kakaowebtoon.app.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.WebtoonActivity
import com.obnevik.kakaowebtoon.app.main.gift.MainGiftFragment
import com.obnevik.kakaowebtoon.customview.widget.MainNavigationLayout
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowView

/**
 * Pull-to-refresh on a main tab's list, from the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MainTabPullToRefreshTest {

    @After
    fun tearDown() {
        ShadowView.setUseRealViewAnimations(false)
        AppDriver.finishAll()
    }

    @Test
    fun pullingTheGiftsListReloadsIt() {
        AppDriver.started.clear()
        CommonPref.get().onboardingShow = true
        AppDriver.launch(WebtoonActivity::class.java, WebtoonActivity.newIntent(AppDriver.appContext()))
        assertTrue(AppDriver.runUntil { (AppDriver.top() as? MainActivity)?.let { AppDriver.mainTabTitle(it) } != null })
        val main = AppDriver.top() as MainActivity
        val navigation = main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)
        navigation.selectedItemId = (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }.first { it.title.toString() == "Gifts" }.itemId
        var gift: MainGiftFragment? = null
        assertTrue(AppDriver.runUntil {
            val tab = main.findViewById<MainNavigationLayout>(R.id.mainViewPager).getCurrentObject() as? MainSubTabInterface
            gift = tab?.currentFragment as? MainGiftFragment
            (gift?.binding?.mainGiftRecyclerView?.adapter?.itemCount ?: 0) > 0
        })
        val binding = gift!!.binding!!
        val list = binding.mainGiftRecyclerView
        var cleared = false
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                cleared = cleared || list.adapter!!.itemCount == 0
            }
        })

        // A reader's pull on the list, past the trigger distance; the spinner's move into place is a view
        // animation that ends (and calls the listener) as the refresh layout is drawn.
        ShadowView.setUseRealViewAnimations(true)
        val layout = binding.refreshLayout
        val x = layout.width / 2f
        val time = SystemClock.uptimeMillis()
        val steps = (0..10).map { MotionEvent.obtain(time, time + 20L * it, if (it == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, 20f + 40f * it, 0) }
        (steps + MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, 420f, 0)).forEach { layout.dispatchTouchEvent(it); it.recycle() }
        val canvas = Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
        val drawChild = ViewGroup::class.java.getDeclaredMethod("drawChild", Canvas::class.java, View::class.java, Long::class.javaPrimitiveType).apply { isAccessible = true }

        // The tab's listener clears the list and loads it again; the reload ends the refresh.
        assertTrue(AppDriver.runUntil {
            (0 until layout.childCount).forEach { drawChild.invoke(layout, canvas, layout.getChildAt(it), SystemClock.uptimeMillis()) }
            cleared && !layout.isRefreshing && list.adapter!!.itemCount > 0
        })
    }
}

/*
 * Runs a MainRankingAdapter on a plain RecyclerView, with a hand-made lifecycle and a Koin
 * container that holds only CommonPref. Its click holder records each tap as "contentId@position".
 * The list is measured and laid out by hand so that both card holders exist before they are
 * tapped. The clock moves a second ahead before each counted tap. Koin starts inside the test and
 * stops after it.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The ranking list's title cards: tapping a wide or a normal card hands that title and its
 * position to the ranking screen, which opens the title's home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainRankingAdapterTest {

    /**
     * The owner's own registry; createUnsafe skips LifecycleRegistry's main-thread check, and
     * nothing here moves it past its initial state.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @After
    fun tearDown() {
        // startKoin throws while a container is running, so each test has to stop the one it
        // started.
        stopKoin()
    }

    @Test
    fun tappingATitleCardReportsThatTitle() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        // The badges read the app's settings.
        startKoin {
            androidContext(app)
            modules(module { single { CommonPref(app) } })
        }
        // The views are built under an AppCompat theme, not the bare application context.
        val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val tapped = mutableListOf<String>()
        // A normal card reports its contentId; any other data is cast to the wide type.
        val adapter = MainRankingAdapter(list, owner.lifecycle).apply {
            clickHolder = MainRankingClickHolder { data, position -> tapped += "${(data as? MainRankingViewData.RankingNormalData)?.contentId ?: (data as MainRankingViewData.RankingLongWideData).contentId}@$position" }
        }
        list.adapter = adapter
        adapter.submitList(
            listOf(
                MainRankingViewData.RankingLongWideData(itemId = "1001", contentId = 1001L, title = "Morning Lantern"),
                MainRankingViewData.RankingNormalData(itemId = "1002", contentId = 1002L, title = "Paper Hearts")
            )
        )
        // Measuring and laying out at 1080 by 4000 pixels binds both rows, so
        // findViewHolderForAdapterPosition finds a holder for each.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        AppDriver.resetClickGuard()
        // A second passes before each counted tap; the third tap comes with no time passed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A second tap right after the first is a double tap and is dropped.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The normal card 1002 sits at position 1 and the wide card 1001 at position 0, listed in
        // tap order.
        assertEquals(listOf("1002@1", "1001@0"), tapped)
    }
}

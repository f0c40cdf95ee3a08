/*
 * Drives the my-page use cases against their real repositories and data sources under Robolectric.
 * The recent list must hold both a title read locally and one posted to the server. Deleting
 * recent titles on a computation thread must finish within a timeout. Toggling a favourite's alarm
 * is checked against CommonPref's episodeUpdateNotification. A purchased title hidden through
 * changeVisibleState must stay off a fresh load. Every test gets a new SignedInSession and the
 * global region in setUp, and tearDown closes the session.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import android.app.Application
import com.google.gson.JsonObject
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbContent
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewState
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The my-page rules that the screens don't reach: recent merges the local read history with the
 * server's, turning an alarm on asks for the app's setting, and a purchased title can be hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyPageUseCasesTest {

    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        session = SignedInSession()
        // This is set before each test, and the recent test's local row is written with region
        // "global" and with KWRegion.mainLanguage read after this call.
        KWRegion.setGlobalRegion()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun recentListMergesLocalReadHistoryWithTheServers() = runBlocking {
        // The local row for 1002 goes in before sign-in, and blockingGet waits for the insert so
        // that the load below can see it.
        LocalDBManager.getInstance().insertViewerContentWithEpisode(
            DbContent(contentId = 1002, region = "global", title = "Read offline", language = KWRegion.mainLanguage,
                lastEpisodeId = 100201, lastReadDate = Date(), updateDate = Date()), null
        ).blockingGet()
        AppDriver.signIn("recent-reader")
        // Content 1001 is only posted to the server, as a read of episode 100102 through the
        // ViewerApi taken from Koin.
        KoinHelper.getObj(ViewerApi::class.java).postReadEpisode(1001, 100102, false).blockingGet()

        // toList collects the whole load, then the first UI_DATA_CHANGED state is taken and any
        // entries that are not MyRecentContentViewData are dropped.
        val rows = MyRecentUseCase(MyRecentRepository(MyRecentRemoteDataSource(), MyRecentLocalDataSource())).loadMyRecentList(true, false).toList()
            .first { it.uiState == MyRecentViewState.UiState.UI_DATA_CHANGED }.data!!.filterIsInstance<MyRecentContentViewData>()
        assertEquals(setOf(1001L, 1002L), rows.map { it.contentId }.toSet())
        // The server's row keeps the episode that was posted for it, 100102.
        assertEquals(100102L, rows.first { it.contentId == 1001L }.episodeId)
    }

    /** Deleting recent titles, asked from a computation thread as the recent list's cache does, ends: no clear waits on its own thread. */
    @Test
    fun deletingRecentTitlesFromAComputationThreadEnds() {
        // The range runs from 1 to three times the processor count, so with 4 processors the ids
        // are 1 through 12.
        val ids = (1L..3L * Runtime.getRuntime().availableProcessors()).toList()
        // The timeout turns a hang into a failed test after 20 seconds instead of a blocked run,
        // and the result must list the ids in the order given.
        assertEquals(ids, MyRecentLocalDataSource().deleteMyRecent(ids).subscribeOn(Schedulers.computation()).timeout(20, TimeUnit.SECONDS).blockingGet())
    }

    @Test
    fun turningAnAlarmOnAsksForTheAppSettingWhenThatIsOff() = runBlocking {
        AppDriver.signIn("favourite-reader")
        MyFavoriteRemoteDataSource().postMyFavorite(1002).blockingGet()
        val useCase = MyFavoriteUseCase(MyFavoriteRepository(MyFavoriteRemoteDataSource()))
        // The list load is collected in full before any toggle, and the first toggle's last state
        // must have alarmOn false.
        useCase.loadMyFavoriteList(true, false, false).toList()
        assertFalse(useCase.toggleAlarmState(1002).toList().last().alarmOn)

        // With the app setting off, the toggle ends in the popup state that asks for it; once the
        // setting is back on, the next toggle ends with alarmOn true.
        CommonPref.get().episodeUpdateNotification = false
        assertEquals(MyFavoriteViewState.UiState.UI_POPUP_APP_ALARM_SETTING, useCase.toggleAlarmState(1002).toList().last().uiState)
        CommonPref.get().episodeUpdateNotification = true
        assertTrue(useCase.toggleAlarmState(1002).toList().last().alarmOn)
    }

    @Test
    fun hidingAPurchasedTitleSticks() = runBlocking {
        AppDriver.signIn("purchase-reader")
        // A wait-for-free pass on an episode of 1001 leaves a licence the server records as a purchase.
        val pass = KoinHelper.getObj(ViewerApi::class.java)
            .postEpisodePassV3(100103, JsonObject().apply { addProperty("ticketType", "wait_for_free") }).blockingGet()
        assertTrue(pass.isSuccessful)

        val useCase = MyPurchasedUseCase(MyPurchasedRepository(MyPurchasedRemoteDataSource()))
        // This local helper runs a full new load each time it is called, so the check after hiding
        // reads a fresh list rather than the earlier result.
        fun shown() = runBlocking {
            useCase.loadMyPurchaseList(true, false, false).toList()
                .first { it.uiState == MyPurchasedViewState.UiState.UI_DATA_CHANGED }.data!!.filterIsInstance<MyPurchasedContentViewData>()
        }
        // Exactly one title, 1001, is listed after the pass.
        assertEquals(listOf(1001L), shown().map { it.contentId })

        val hidden = useCase.changeVisibleState(1001).toList()
        // Index 1 is the second state the change emits; it must report the change with
        // visibleState false, and the last state must report it applied.
        assertEquals(MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_CHANGED, hidden[1].uiState)
        assertFalse(hidden[1].visibleState)
        assertEquals(MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_APPLIED, hidden.last().uiState)
        // The fresh load after hiding lists nothing.
        assertTrue(shown().isEmpty())
    }
}

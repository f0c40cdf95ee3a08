package com.obnevik.kakaowebtoon.framework.usecase.mypage

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbContent
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.di.apiModule
import com.obnevik.kakaowebtoon.framework.di.networkModule
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.LoginLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewState
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import com.obnevik.kakaowebtoon.util.AppContextHolder
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.util.Date

/**
 * The my-page tabs' use cases against the stand-in server (recent, favourites, purchased) and the
 * local database (recent, downloaded), signed in through the project's own login chain.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyPageUseCasesTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        FirebaseApp.initializeApp(app)
        KWRegion.setGlobalRegion()
        server = StandInServer.start(0)
        KWHostInfo.authServer = server.baseUrl()
        KWHostInfo.apiServer = server.baseUrl()
        startKoin {
            androidContext(app)
            modules(networkModule, apiModule, module {
                single { CommonPref(app) }
                single { LoginRepository(LoginLocalDataSource(), LoginRemoteDataSource()) }
            })
        }
    }

    @After
    fun tearDown() {
        LoginManager.getInstance().setIsLogin(false)
        stopKoin()
        if (::server.isInitialized) server.stop()
    }

    /** Signs a new reader in through oauth/app and auth/finish, as the login popup does. */
    private fun signIn(code: String) {
        val repo = KoinHelper.getObj(LoginRepository::class.java)
        val termRepo = TermRepository(TermRemoteDataSource())
        val next = repo.callLoginApi(LoginManager.LoginMethod.OAUTH_GOOGLE.value, code).blockingGet()
        if (next["auth_status"] == LoginManager.AuthStatus.NEED_TERM_ACCEPTANCE.value) {
            val terms = termRepo.getTermData("login:term", next.getValue("session_id")).blockingGet().filterIsInstance<TermViewData.Term>()
            next["accepted"] = terms.filter { it.required }.joinToString { it.id.toString() }
            next["version"] = terms.maxOf { it.version ?: "" }
            next.putAll(termRepo.callAcceptTermApi(next).blockingGet())
        }
        repo.callAuthFinishApi(next).blockingGet()
        assertTrue(LoginManager.getInstance().isLogin())
    }

    @Test
    fun recentListMergesLocalReadHistoryWithTheServersAndDeleteSticks() = runBlocking {
        val language = KWRegion.mainLanguage
        LocalDBManager.getInstance().insertViewerContentWithEpisode(
            DbContent(contentId = 1002, region = "global", title = "Read offline", language = language,
                lastEpisodeId = 100201, lastReadDate = Date(), updateDate = Date()), null
        ).blockingGet()
        signIn("recent-reader")
        KoinHelper.getObj(ViewerApi::class.java).postReadEpisode(1001, 100102, false).blockingGet()

        val repo = MyRecentRepository(MyRecentRemoteDataSource(), MyRecentLocalDataSource())
        val useCase = MyRecentUseCase(repo)
        fun recent() = runBlocking {
            useCase.loadMyRecentList(true, false).toList()
                .first { it.uiState == MyRecentViewState.UiState.UI_DATA_CHANGED }.data!!.filterIsInstance<MyRecentContentViewData>()
        }
        val rows = recent()
        assertEquals(setOf(1001L, 1002L), rows.map { it.contentId }.toSet())
        assertEquals(100102L, rows.first { it.contentId == 1001L }.episodeId)

        // Deleting from the edit screen removes the title on the server too.
        val edit = MyRecentEditUseCase(repo)
        edit.select(1001).toList()
        edit.deleteSelectedItems().toList()
        assertEquals(listOf(1002L), recent().map { it.contentId })
    }

    @Test
    fun favouriteShowsItsAlarmTogglesOnTheServerAndDeleteSticks() = runBlocking {
        signIn("favourite-reader")
        MyFavoriteRemoteDataSource().postMyFavorite(1002).blockingGet()
        val repo = MyFavoriteRepository(MyFavoriteRemoteDataSource())
        val useCase = MyFavoriteUseCase(repo)
        fun favourites() = runBlocking {
            useCase.loadMyFavoriteList(true, false, false).toList()
                .first { it.uiState == MyFavoriteViewState.UiState.UI_DATA_CHANGED }.data!!.filterIsInstance<MyFavoriteContentViewData>()
        }
        assertEquals(listOf(1002L to true), favourites().map { it.contentId to it.alarmOn })

        // An alarm that is on goes off at once, on the server too.
        val off = useCase.toggleAlarmState(1002).toList()
        assertEquals(listOf(MyFavoriteViewState.UiState.UI_DATA_NOTING, MyFavoriteViewState.UiState.UI_DATA_ALARM_CHANGED,
            MyFavoriteViewState.UiState.UI_DATA_ALARM_STATE_APPLIED), off.map { it.uiState })
        assertFalse(off.last().alarmOn)
        assertEquals(listOf(1002L to false), favourites().map { it.contentId to it.alarmOn })

        // Turning it on while the app's episode-update setting is off asks for that setting first.
        CommonPref.get().episodeUpdateNotification = false
        assertEquals(MyFavoriteViewState.UiState.UI_POPUP_APP_ALARM_SETTING, useCase.toggleAlarmState(1002).toList().last().uiState)
        CommonPref.get().episodeUpdateNotification = true
        assertTrue(useCase.toggleAlarmState(1002).toList().last().alarmOn)
        assertEquals(listOf(1002L to true), favourites().map { it.contentId to it.alarmOn })

        useCase.select(1002).toList()
        assertEquals(1, useCase.getSelectCount().toList().last().selectedCount)
        assertEquals(MyFavoriteViewState.UiState.UI_DATA_DELETED, useCase.deleteSelectedItems().toList().last().uiState)
        assertTrue(favourites().isEmpty())
    }

    @Test
    fun purchasedListsWhatTheServerRecordedAndHidingSticks() = runBlocking {
        signIn("purchase-reader")
        // A wait-for-free pass on an episode of 1001 leaves a licence the server records as a purchase.
        val pass = KoinHelper.getObj(ViewerApi::class.java)
            .postEpisodePassV3(100103, JsonObject().apply { addProperty("ticketType", "wait_for_free") }).blockingGet()
        assertTrue(pass.isSuccessful)

        val useCase = MyPurchasedUseCase(MyPurchasedRepository(MyPurchasedRemoteDataSource()))
        fun shown() = runBlocking {
            useCase.loadMyPurchaseList(true, false, false).toList()
                .first { it.uiState == MyPurchasedViewState.UiState.UI_DATA_CHANGED }.data!!.filterIsInstance<MyPurchasedContentViewData>()
        }
        assertEquals(listOf(1001L), shown().map { it.contentId })

        val hidden = useCase.changeVisibleState(1001).toList()
        assertEquals(MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_CHANGED, hidden[1].uiState)
        assertFalse(hidden[1].visibleState)
        assertEquals(MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_APPLIED, hidden.last().uiState)
        assertTrue(shown().isEmpty())
    }

    @Test
    fun downloadedListComesFromTheLocalDatabaseAndDeletes() = runBlocking {
        signIn("download-reader")
        LocalDBManager.getInstance().insertDownloadContentWithEpisode(
            DbDownloadEpisode(episodeId = 100101, region = "global", contentId = 1001, title = "Morning Lantern",
                language = KWRegion.mainLanguage, downloadStatus = 2, downloadDate = Date(), updateDate = Date(),
                userId = LoginManager.getInstance().getUserId())
        ).blockingGet()
        val useCase = MyDownloadedUseCase(MyDownloadedRepository(MyDownloadedLocalDataSource()))

        val changed = useCase.loadMyDownloadedList(true, false).toList().first { it.uiState == MyDownloadedViewState.UiState.UI_DATA_CHANGED }
        assertEquals(listOf(1001L), changed.data!!.filterIsInstance<MyDownloadedContentViewData>().map { it.contentId })

        assertEquals(1, useCase.select(1001).toList().last().selectedCount)
        val deleted = useCase.deleteSelectedItems().toList().last()
        assertEquals(MyDownloadedViewState.UiState.UI_DATA_DELETED, deleted.uiState)
        assertTrue(deleted.data!!.isEmpty())
        val reloaded = useCase.loadMyDownloadedList(true, false).toList().first { it.uiState == MyDownloadedViewState.UiState.UI_DATA_CHANGED }
        assertTrue(reloaded.data!!.isEmpty())
    }

    @Test
    fun loggedOutTabsAskForLogin() = runBlocking {
        LoginManager.getInstance().setIsLogin(false)
        assertEquals(MyPurchasedViewState.UiState.UI_NEED_LOGIN,
            MyPurchasedUseCase(MyPurchasedRepository(MyPurchasedRemoteDataSource())).loadMyPurchaseList(true, true, true).toList().last().uiState)
        assertEquals(MyFavoriteViewState.UiState.UI_NEED_LOGIN,
            MyFavoriteUseCase(MyFavoriteRepository(MyFavoriteRemoteDataSource())).loadMyFavoriteList(true, true, false).toList().last().uiState)
        assertEquals(MyDownloadedViewState.UiState.UI_NEED_LOGIN,
            MyDownloadedUseCase(MyDownloadedRepository(MyDownloadedLocalDataSource())).loadMyDownloadedList(true, true).toList().last().uiState)
    }
}

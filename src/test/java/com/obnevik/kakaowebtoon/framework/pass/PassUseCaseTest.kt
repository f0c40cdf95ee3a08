package com.obnevik.kakaowebtoon.framework.pass

import android.app.Application
import com.google.gson.Gson
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRunModeDataSource
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The pass check a tap on an episode runs before the viewer opens: a free episode passes, a paid
 * one stays closed for a reader without tickets (billing is unpaid, so none can be bought).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassUseCaseTest {

    private lateinit var session: SignedInSession
    private lateinit var useCase: PassUseCase

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        session = SignedInSession(module {
            single { ViewerPref(app) }
            single { Gson() }
            // a granted pass clears the purchased list's cache
            single { MyPurchasedRepository(MyPurchasedRemoteDataSource()) }
        })
        KWRegion.setGlobalRegion()
        CommonPref.get().isOffline = false
        // Robolectric's network is a connected mobile one: reading there is allowed unless Wi-Fi only is set
        CommonPref.get().wifiView = false
        session.signIn("pass-reader@example.com")
        useCase = PassUseCase(ViewerWebtoonRepository(ViewerWebtoonRemoteDataSource(), ViewerWebtoonLocalDataSource(), ViewerWebtoonRunModeDataSource()))
    }

    @After
    fun tearDown() = session.close()

    private fun check(episodeId: Long) = runBlocking {
        useCase.checkForViewer(PassAction.HomeEpisodeClick(), 1002L, episodeId).toList()
    }

    @Test
    fun aPaidEpisodeStaysClosedWithoutATicket() {
        val states = check(100204L)
        assertEquals(PassViewState.UiState.UI_DATA_CHECKING, states.first().uiState)
        val last = states.last()
        assertEquals(PassViewState.UiState.UI_PASS_FAILURE, last.uiState)
        assertFalse(last.passResult!!.pass)
        assertEquals(PassModel.UiState.UI_PASS_NO_TICKET, last.passResult!!.uiState)
    }

    @Test
    fun wifiOnlyViewingWarnsOnMobileDataBeforeAnyPass() {
        CommonPref.get().wifiView = true
        val last = check(100201L).last()
        assertEquals(PassViewState.UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK, last.uiState)
        assertEquals(100201L, last.episodeId)
    }

    @Test
    fun aFreeEpisodePasses() {
        val last = check(100201L).last()
        assertEquals(last.passResult?.uiState.toString(), PassViewState.UiState.UI_PASS_SUCCESS, last.uiState)
        assertTrue(last.passResult!!.pass)
    }
}

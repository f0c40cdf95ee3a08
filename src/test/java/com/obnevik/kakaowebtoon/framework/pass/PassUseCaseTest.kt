package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.InitHelper
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRunModeDataSource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The pass check a tap on an episode runs before the viewer opens: with Wi-Fi-only viewing set, a
 * reader on mobile data is warned before any pass is asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PassUseCaseTest {

    @Test
    fun wifiOnlyViewingWarnsOnMobileDataBeforeAnyPass() {
        AppDriver.laterStart()
        InitHelper.initializeApplication(AppDriver.appContext()) // as the first screen does: the network state is watched from then
        // Robolectric's network is a connected mobile one.
        CommonPref.get().wifiView = true
        val useCase = PassUseCase(ViewerWebtoonRepository(ViewerWebtoonRemoteDataSource(), ViewerWebtoonLocalDataSource(), ViewerWebtoonRunModeDataSource()))

        val last = runBlocking { useCase.checkForViewer(PassAction.HomeEpisodeClick(), 1002L, 100201L).toList() }.last()
        assertEquals(PassViewState.UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK, last.uiState)
        assertEquals(100201L, last.episodeId)
    }
}

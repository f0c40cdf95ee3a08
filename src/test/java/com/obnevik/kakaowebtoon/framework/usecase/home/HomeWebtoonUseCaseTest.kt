package com.obnevik.kakaowebtoon.framework.usecase.home

import android.app.Application
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.framework.usecase.home.episode.HomeEpisodeUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A title's home from the stand-in server: its info (then the adult check and the completion the
 * home screen waits for) and its episode list tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeWebtoonUseCaseTest {

    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        session = SignedInSession()
        KWRegion.setGlobalRegion()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun titleHomeLoadsWithItsEpisodeList() = runBlocking {
        val webtoonRepo = HomeWebtoonRepository(HomeWebtoonRemoteDataSource(), HomeWebtoonLocalDataSource())
        val home = HomeWebtoonUseCase(webtoonRepo, MyFavoriteRepository(MyFavoriteRemoteDataSource()))

        val states = home.loadWebtoonInfo(true, "1002").toList()
        assertEquals(
            listOf(UiState.UI_DATA_LOADING, UiState.UI_DATA_CHANGED_WEBTOON_INFO, UiState.UI_PLAY_CHARACTER_VIDEO, UiState.UI_LOAD_WEBTOON_INFO_COMPLETE),
            states.map { it.uiState })
        assertEquals("Paper Hearts", states[1].webtoonInfo?.webtoonTitle)

        val episodes = HomeEpisodeUseCase(
            HomeEpisodeRepository(HomeEpisodeRemoteDataSource(), HomeEpisodeLocalDataSource()),
            webtoonRepo,
            HomeEpisodeDownloadRepository(HomeEpisodeDownloadRemoteDataSource())
        ).loadEpisodeList(true, "1002", HomeEpisodeViewModel.SortType.REGISTER).toList().last()
        assertEquals(HomeEpisodeViewState.UiState.UI_DATA_CHANGED_EPISODE_LIST, episodes.uiState)
        assertEquals(listOf("Dear stranger", "Reply", "Ink", "Postmark"),
            episodes.episodeList!!.filterIsInstance<HomeEpisodeViewData.EpisodeInfo>().map { it.episodeTitle })
    }
}

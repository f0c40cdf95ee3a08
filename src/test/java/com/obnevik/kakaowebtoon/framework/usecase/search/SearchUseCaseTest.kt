package com.obnevik.kakaowebtoon.framework.usecase.search

import android.app.Application
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRepository
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewState
import com.obnevik.kakaowebtoon.serverapi.api.SearchApi
import com.obnevik.kakaowebtoon.util.AppContextHolder
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * Search results and keyword results through the search use cases, against the stand-in server's
 * catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchUseCaseTest {

    private lateinit var server: StandInServer
    private lateinit var resultRepo: SearchResultRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        server = StandInServer.start(0)
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SearchApi::class.java)
        startKoin {
            androidContext(app)
            modules(module { single<SearchApi> { api } })
        }
        resultRepo = SearchResultRepository(SearchResultRemoteDataSource())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aSubmittedWordShowsItsTitlesAndAnUnknownWordTheEmptyState() {
        val useCase = SearchUseCase(SearchRecentRepository(SearchRecentLocalDataSource()),
            SearchSuggestRepository(SearchSuggestRemoteDataSource()), resultRepo)

        val found = runBlocking { useCase.loadSearchResultList("lantern", true).last() }
        assertEquals(SearchViewState.UiState.UI_DATA_SEARCH_RESULT_CHANGED, found.uiState)
        assertEquals(listOf(1001L), found.resultData!!.map { (it as SearchResultListViewData).contentId })

        val none = runBlocking { useCase.loadSearchResultList("no such title", true).last() }
        assertEquals(SearchViewState.UiState.UI_SEARCH_RESULT_EMPTY, none.uiState)
        assertEquals(0, none.itemCount)
    }

    @Test
    fun aKeywordListsTheTitlesOfItsGenre() {
        val keyword = runBlocking { SearchResultUseCase(resultRepo).loadSearchKeyWordResultList("fantasy").last() }
        assertEquals(SearchResultViewState.UiState.UI_DATA_CHANGED, keyword.uiState)
        assertEquals(listOf(1001L, 1007L), keyword.data!!.map { (it as SearchResultListViewData).contentId }.sorted())
    }
}

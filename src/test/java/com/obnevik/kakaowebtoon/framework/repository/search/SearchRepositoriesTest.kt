package com.obnevik.kakaowebtoon.framework.repository.search

import android.app.Application
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentTitleViewData
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRepository
import com.obnevik.kakaowebtoon.serverapi.api.SearchApi
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * The search screen's data: suggestions as you type from the stand-in server's catalogue, and the
 * recent searches kept in the local database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoriesTest {

    private lateinit var server: StandInServer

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
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun suggestionsComeFromTheCatalogueWithTheTypedWordHighlighted() {
        val repo = SearchSuggestRepository(SearchSuggestRemoteDataSource())

        val found = repo.getSuggestList(100, "tea").blockingGet().map { it as SearchSuggestListViewData }
        assertEquals(listOf("Tea House Tales"), found.map { it.keyword })
        assertEquals("tea", found.single().highlight)

        assertTrue(repo.getSuggestList(100, "nothing like this").blockingGet().isEmpty())
    }

    @Test
    fun recentSearchesAreListedNewestFirstUnderATitleAndCanBeDeleted() {
        val repo = SearchRecentRepository(SearchRecentLocalDataSource())
        repo.loadDataList().blockingGet().filterIsInstance<SearchRecentListViewData>().forEach {
            repo.deleteSearchRecentData(it).blockingGet()
        }

        repo.addSearchRecentData("paper").blockingGet()
        Thread.sleep(5)
        val listed = repo.addSearchRecentData("iron").blockingGet()
        assertTrue(listed.first() is SearchRecentTitleViewData)
        val words = listed.filterIsInstance<SearchRecentListViewData>()
        assertEquals(listOf("iron", "paper"), words.map { it.keyword })

        val left = repo.deleteSearchRecentData(words.first()).blockingGet()
        assertEquals(listOf("paper"), left.filterIsInstance<SearchRecentListViewData>().map { it.keyword })
        assertTrue(repo.deleteSearchRecentData(left[1] as SearchRecentListViewData).blockingGet().isEmpty())
    }
}

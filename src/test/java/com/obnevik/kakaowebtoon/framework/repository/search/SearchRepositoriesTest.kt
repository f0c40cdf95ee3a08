/*
 * Adds two recent search words through SearchRecentRepository, then deletes them one at a time,
 * checking the list each call returns. Each add and each delete hands back the whole list. That
 * list holds a SearchRecentTitleViewData row first and then the words, newest first. Once the last
 * word is deleted, the list is empty.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentTitleViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recent searches kept in the local database: newest first under a title row, and no title
 * row once the last word is deleted. The app's start (StandInApplication) clears the local data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SearchRepositoriesTest {

    @Test
    fun recentSearchesAreListedNewestFirstUnderATitleAndCanBeDeleted() {
        val repo = SearchRecentRepository(SearchRecentLocalDataSource())

        repo.addSearchRecentData("paper").blockingGet()
        // Keeps the two adds apart in time, so "iron" is the newer of the two words.
        Thread.sleep(5)
        val listed = repo.addSearchRecentData("iron").blockingGet()
        assertTrue(listed.first() is SearchRecentTitleViewData)
        val words = listed.filterIsInstance<SearchRecentListViewData>()
        // "iron" was added last, so it comes before "paper".
        assertEquals(listOf("iron", "paper"), words.map { it.keyword })

        val left = repo.deleteSearchRecentData(words.first()).blockingGet()
        assertEquals(listOf("paper"), left.filterIsInstance<SearchRecentListViewData>().map { it.keyword })
        // left[1] is the remaining "paper" row, after the title row at index 0. Deleting it leaves
        // neither words nor a title row.
        assertTrue(repo.deleteSearchRecentData(left[1] as SearchRecentListViewData).blockingGet().isEmpty())
    }
}

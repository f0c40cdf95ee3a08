/*
 * Serves the recent-search list to the UI. Each add or delete goes to the local data source first
 * and then reloads the whole list. That way the caller always receives a fresh snapshot rather
 * than a patched one. Rows are cached through ViewDataRepository under the "search:recent" key
 * prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.recent

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class SearchRecentRepository(
    private val localDataSource: SearchRecentLocalDataSourceInterface
) : ViewDataRepository<SearchRecentViewData>(SearchRecentCacheDataSource()) {
    override fun repoKeyPrefix(): String = "search:recent"

    fun addSearchRecentData(data: String): Single<List<SearchRecentViewData>> {
        // flatMap makes the reload wait until the insert has finished, so the new keyword appears
        // in the returned list.
        return localDataSource.addSearchRecentData(data).flatMap {
            loadDataList()
        }
    }

    fun deleteSearchRecentData(data: SearchRecentListViewData): Single<List<SearchRecentViewData>> {
        // The reload runs only after the delete completes, so the removed entry is already gone
        // from the emitted list.
        return localDataSource.deleteSearchRecentData(data).flatMap {
            loadDataList()
        }
    }

    /**
     * For example, three stored searches produce four rows: the title first, then the three
     * entries in the order the database returned them.
     */
    fun loadDataList(): Single<List<SearchRecentViewData>> {
        return localDataSource.getSearchRecentList().map { searchRecentList ->
            when (searchRecentList.isNullOrEmpty()) {
                // With no entries, no title row is added either, so the UI gets an empty list.
                true -> listOf()
                else -> {
                    // A title row heads the list whenever there are recent entries
                    mutableListOf<SearchRecentViewData>().apply {
                        // The id -1 is only used to form the title's data source key "-1".
                        add(SearchRecentTitleViewData(-1))
                        addAll(searchRecentList)
                    }
                }
            }
        }
    }
}

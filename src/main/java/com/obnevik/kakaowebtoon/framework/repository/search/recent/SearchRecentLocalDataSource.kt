/*
 * Stores and reads recent searches through the shared LocalDBManager instance and returns each
 * result as an RxJava Single. Reads come back as SearchRecentListViewData rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.recent

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import io.reactivex.Single
import java.util.Date

open class SearchRecentLocalDataSource : SearchRecentLocalDataSourceInterface {
    override fun addSearchRecentData(data: String): Single<Long> {
        // The entry is stamped with the current time in epoch milliseconds. The Single emits the
        // Long that the insert returns.
        return LocalDBManager.getInstance().insertSearchRecentData(data, Date().time)
    }

    override fun deleteSearchRecentData(data: SearchRecentListViewData): Single<Int> {
        // The row to delete is matched by id, keyword and search date together, so all three must
        // come from a previously loaded row.
        return LocalDBManager.getInstance().deleteSearchRecentData(data.id, data.keyword, data.searchDate)
    }

    override fun getSearchRecentList(): Single<List<SearchRecentViewData>> {
        // Each stored row becomes a list entry, and its created value becomes searchDate.
        return LocalDBManager.getInstance().selectSearchRecentAll().map {
            it.map { search ->
                SearchRecentListViewData(search.id, search.keyword, search.created)
            }
        }
    }
}

/*
 * Caches a per-key list of downloaded-content rows, loaded from a local data source in the current
 * sort order. Every selection, count, lookup and delete reads that cached list first, then writes
 * results back with changeManyViewDatas or replaceViewDatas. The sort type is read from CommonPref
 * on construction. It is written back to CommonPref only after a load succeeds, so a failed load
 * keeps the old order.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.constants.MyDownloadSortType
import com.obnevik.kakaowebtoon.framework.constants.toggle
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class MyDownloadedRepository(private val localDataSource: MyDownloadedLocalDataSourceInterface) :
    ViewDataRepository<MyDownloadedViewData>(MyDownloadedCacheDataSource()) {

    var sortType: MyDownloadSortType
        private set

    init {
        // enumValueOf throws IllegalArgumentException if the stored preference is not a
        // MyDownloadSortType constant name.
        sortType = enumValueOf(CommonPref.get().myDownloadSortType)
    }


    override fun repoKeyPrefix(): String {
        // The prefix includes the login's csId, so each account keeps its own cached list.
        return "mypage:downloaded:${LoginManager.getInstance().csId}"
    }


    /**
     * Flips isSelected only on the row whose contentId matches and writes every row back, with
     * non-content entries removed. For example, with rows 1 and 2 unselected, toggling 2 leaves
     * only 2 selected.
     */
    fun toggleSelectState(repoKey: String, contentId: Long): Single<List<MyDownloadedContentViewData>> {
        return getDownloadedList(repoKey, false)
            .changeManyViewDatas(repoKey) {
                it.filterIsInstance<MyDownloadedContentViewData>()
                    .map { if (it.contentId == contentId) it.copy(isSelected = !it.isSelected) else it }
            }.map { it.filterIsInstance<MyDownloadedContentViewData>() }
    }

    /**
     * Every content row gets the same isSelected value, whatever its previous state.
     */
    fun changeAllSelectState(repoKey: String, selected: Boolean): Single<List<MyDownloadedContentViewData>> {
        return getDownloadedList(repoKey, false)
            .changeManyViewDatas(repoKey) {
                it.filterIsInstance<MyDownloadedContentViewData>()
                    .map { it.copy(isSelected = selected) }
            }.map { it.filterIsInstance<MyDownloadedContentViewData>() }
    }

    fun getSelectCount(repoKey: String): Single<Int> {
        return getDownloadedList(repoKey, false)
            .map { it.filterIsInstance<MyDownloadedContentViewData>().filter { it.isSelected }.count() }
    }

    /**
     * The toggled type always differs from the current one, so getDownloadedList reloads even
     * though forceReload is false.
     */
    fun changeSortTypeMyDownloadList(repoKey: String): Single<List<MyDownloadedViewData>> {
        return getDownloadedList(repoKey, forceReload = true, sortType = sortType.toggle())
    }

    fun getDownloadedList(repoKey: String, forceReload: Boolean, sortType: MyDownloadSortType = this.sortType): Single<List<MyDownloadedViewData>> {
        // a sort type other than the current one forces a reload
        return getViewDatas(repoKey, forceReload || sortType != this.sortType,
            remoteData = localDataSource.getDownloadedData(sortType)
        ).doOnSuccess {
            // This runs only on success, so the field and the preference never hold a sort type
            // whose load failed.
            this.sortType = sortType
            CommonPref.get().myDownloadSortType = sortType.name
        }
    }

    /**
     * This clears the key from getRepoKey(), not a caller-supplied key. The reservation is
     * subscribed without callbacks, so callers cannot tell when it finishes.
     */
    fun clearDownloadedEpisodes() {
        clearCacheData(getRepoKey())
        localDataSource.reserveClearDownloadedEpisodes()
            .subscribe()
    }

    /**
     * Selected ids are deleted for the current userId, and only unselected content rows replace
     * the cache. For example, with rows 1 (selected), 2 and 3 (selected), ids [1, 3] are deleted
     * and the cache keeps [2].
     */
    fun deleteSelectedData(repoKey: String): Single<List<MyDownloadedViewData>> {
        return getDownloadedList(repoKey, false).flatMap { viewDataList ->
            val deletedContentIdList: List<Long> = viewDataList.filterIsInstance<MyDownloadedContentViewData>()
                    .filter { it.isSelected }.map { it.contentId }

            localDataSource.deleteDownloadContents(deletedContentIdList, LoginManager.getInstance().userId)
                    .map { viewDataList.filter { it is MyDownloadedContentViewData && !it.isSelected  } }
        }.replaceViewDatas(repoKey)
    }

    fun getDownloadedData(repoKey: String, contentId: Long): Single<MyDownloadedContentViewData> {
        return getDownloadedList(repoKey, false)
            .map { list ->
                list.filterIsInstance<MyDownloadedContentViewData>().firstOrNull {
                    // This returns the first row with the given contentId, using the cached list
                    // unless a reload is needed.
                    it.contentId == contentId }
            }
    }

    fun getDownloadedDataNoTitle(repoKey: String, forceReload: Boolean): Single<List<MyDownloadedContentViewData>> {
        return getDownloadedList(repoKey, forceReload).map { list -> list.filterIsInstance<MyDownloadedContentViewData>() }
    }

    fun removeAliveDownloadedEpisodes(repoKey: String) {
        // The cache is cleared first, so the next read reloads from the local source.
        clearCacheData(repoKey)
        localDataSource.removeAliveDownloadedEpisodes()
            .subscribe()
    }
}

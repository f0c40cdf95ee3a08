/*
 * Backs the my-page "keep" list by pairing a saved map of view data with remote calls. Reads and
 * selection changes go through getSavedData and filter the map's values by type: a title entry
 * carries hasMoreData, and content entries carry selection and alarm flags. Alarm toggling and
 * deletion call the server first and change the saved map only after that call succeeds. Items
 * must be marked through select or selectAll before deleteSelectData, which removes whatever is
 * currently marked.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.keep

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.SubscriptionViewData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

class MyKeepRepository(
    remoteDataSource: MyKeepRemoteDataSource
) : ListRepository<MyPageListViewData, MyPageExtras>(MyKeepLocalDataSource(), remoteDataSource), MyPageRepository {

    override fun repoKey(): String {
        return "mypage:keep"
    }

    /**
     * Returns a new mutable copy of the page loaded by offset and limit.
     */
    fun getListData(
        repoKey: String,
        offset: Int,
        limit: Int,
        extras: MyPageExtras
    ): Single<MutableList<MyPageListViewData>> =
        getData(repoKey, DataLoadType.TypeOffset(offset, limit), extras).map {
            it.toMutableList()
        }

    fun hasMoreData(repoKey: String, extras: MyPageExtras): Single<Boolean> =
        getSavedData(repoKey, extras).map {
            // Takes hasMoreData from the first title entry; if the map has no title entry, the
            // answer is false.
            it.values.filterIsInstance<MyPageTitleViewData>().firstOrNull()?.hasMoreData ?: false
        }

    fun getLocalData(repoKey: String, extras: MyPageExtras): Single<List<MyPageListViewData>> =
        getSavedData(repoKey, extras).map {
            // Only content entries are returned, so the title entry never appears in this list.
            it.values.filterIsInstance<MyPageContentViewData>()
        }

    fun selectAll(repoKey: String, isSelectAll: Boolean, extras: MyPageExtras): Single<List<MyPageListViewData>> =
        getSavedData(repoKey, extras).map {
            it.values.forEach { viewData ->
                if (viewData is MyPageContentViewData) {
                    // Each content entry is overwritten under its own key, so no key is added or
                    // removed; non-content entries stay as they are and are still part of the
                    // returned list.
                    it[viewData.dataSourceKey] = viewData.copy(isSelected = isSelectAll)
                }
            }
            it.values.toList()
        }

    fun select(repoKey: String, data: MyPageListViewData, extras: MyPageExtras): Single<List<MyPageContentViewData>> =
        getSavedData(repoKey, extras).map {
            if (data is MyPageContentViewData) {
                // The new flag is flipped from the passed item's isSelected, not from the stored
                // one: an item passed with false is stored as true. Non-content data leaves the
                // map unchanged, but the content list is still returned.
                it[data.dataSourceKey] = data.copy(isSelected = !data.isSelected)
            }
            it.values.filterIsInstance<MyPageContentViewData>()
        }

    fun getSelectCount(repoKey: String): Single<Int> =
        getSavedData(repoKey, MyPageExtras()).map {
            it.values.count { item ->
                item is MyPageContentViewData && item.isSelected
            }
        }

    fun clickAlarm(repoKey: String, data: MyPageListViewData, extras: MyPageExtras): Single<List<MyPageListViewData>> =
        if (data is MyPageContentViewData) {
            (remoteDataSource as MyKeepRemoteDataSource).callApiUpdateAlarm(data.id, !data.alarmOn)
                .flatMap {
                    // The saved entry is flipped only when the response's first element is content
                    // data; an empty response falls through to the error branch.
                    if (it.firstOrNull() is MyPageContentViewData) {
                        getSavedData(repoKey, extras).map { map ->
                            map[data.dataSourceKey] = data.copy(alarmOn = !data.alarmOn)
                            map.values.toMutableList()
                        }
                    } else {
                        Single.error<List<MyPageListViewData>>(WebtoonException(500, "response body null..."))
                    }
                }
        } else {
            Single.error(WebtoonException(500, "data is not MyPageContentViewData"))
        }

    fun deleteSelectData(repoKey: String): Single<List<MyPageListViewData>> =
        getSavedData(repoKey, MyPageExtras())
            .flatMap { savedData ->
                val itemList = savedData.values
                        .filterIsInstance<MyPageContentViewData>()
                        .filter { item -> item.isSelected }
                // If nothing is selected, an empty id list is still sent to the remote delete.
                val contentIds = itemList.map { item -> item.id }

                (remoteDataSource as MyKeepRemoteDataSource).deleteMyKeep(contentIds)
                    .map {
                        // Entries leave the saved map only after the remote delete emits; an error
                        // from it leaves the map untouched.
                        itemList.forEach { item ->
                            savedData.remove(item.dataSourceKey)
                        }
                        savedData.values.toList()
                    }
            }

    /**
     * True adds the keep for one content and false deletes it as a one-element list; the Int comes
     * straight from the remote call.
     */
    fun updateLikeStatus(contentId: Long, like: Boolean): Single<Int> =
        if (like) {
            (remoteDataSource as MyKeepRemoteDataSource).postMyKeep(contentId)
        } else {
            (remoteDataSource as MyKeepRemoteDataSource).deleteMyKeep(listOf(contentId))
        }

    fun checkSubscription(contentId: Long): Single<SubscriptionViewData?> {
        return (remoteDataSource as MyKeepRemoteDataSource).checkSubscription(contentId)
    }
}

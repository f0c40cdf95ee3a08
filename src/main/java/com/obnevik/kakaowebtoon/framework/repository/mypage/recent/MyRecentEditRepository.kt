/*
 * Builds the recent-content list for an edit screen by zipping local records with remote ones,
 * merging them and keeping at most COUNT_OF_RECENT_DETAIL_DISPLAY items. Every other method
 * reloads that list through getMyRecentContentList with forceLoad false (changeAllSelectState
 * passes its own flag) and hands the result to the base class under the same repoKey. Selection
 * changes go through changeManyViewDatas. Deletion goes through replaceViewDatas after removing
 * the selected items from the stores.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class MyRecentEditRepository(
    private val remoteDataSource: MyRecentRemoteDataSourceInterface,
    private val localDataSource: MyRecentLocalDataSourceInterface
) :
    ViewDataRepository<MyRecentContentViewData>(MyRecentEditCacheDataSource()) {

    override fun repoKeyPrefix() = "mypage:recent:detail"
    fun getMyRecentContentList(
        repoKey: String,
        forceLoad: Boolean
    ): Single<List<MyRecentContentViewData>> {

        val local = localDataSource.getMyRecentData()
        val remote: Single<List<MyRecentContentViewData>> =
            if (LoginManager.getInstance().isLogin()) {
                // A remote failure becomes an empty list so the zip still emits the local data.
                remoteDataSource.getMyRecentData()
                    .onErrorReturnItem(emptyList())
            } else {
                // When logged out no remote call is made.
                Single.just(emptyList())
            }

        return getViewDatas(
            repoKey,
            forceLoad,
            ds = local.zipWith(remote) { localList, remoteList ->
                MyRecentRepositoryUtil.mergeList(remoteList, localList).take(
                    COUNT_OF_RECENT_DETAIL_DISPLAY
                )
            })
    }

    fun changeAllSelectState(
        repoKey: String,
        forceLoad: Boolean,
        isSelectAll: Boolean
    ): Single<List<MyRecentContentViewData>> {
        return changeManyViewDatas(getMyRecentContentList(repoKey, forceLoad), repoKey) {
            it.asSequence().map { vh -> vh.copy(isSelected = isSelectAll) }.toList()
        }
    }

    fun toggleSelectState(
        repoKey: String,
        contentId: Long
    ): Single<List<MyRecentContentViewData>> {
        return changeManyViewDatas(getMyRecentContentList(repoKey, false), repoKey) {
            // Only the matching items, flipped, are passed on, not the whole list.
            it.asSequence().filter { vh -> vh.contentId == contentId }
                .map { item -> item.copy(isSelected = !item.isSelected) }.toList()
        }
    }

    fun getSelectedCount(
        repoKey: String
    ) = getMyRecentContentList(repoKey, false).map { list ->
        var count = 0
        list.forEach { item ->
            if (item.isSelected) {
                count++
            }
        }

        count
    }

    fun deleteSelectedData(
        repoKey: String
    ) = replaceViewDatas(getMyRecentContentList(repoKey, false).flatMap { list ->

        val filteredList = list.filter { it.isSelected }

        val remoteObs = if (LoginManager.getInstance().isLogin()) {
            // Remote deletion is keyed by id, while local deletion below uses contentId.
            remoteDataSource.deleteMyRecent(filteredList.map { it.id })
        } else {
            // The emitted value is discarded by the zip below.
            Single.just(list)
        }

        val localObs = localDataSource.deleteMyRecent(filteredList.map { it.contentId })

        // The result is computed from the list loaded before deletion, keeping the unselected
        // items.
        Single.zip(remoteObs, localObs, BiFunction { _, _ ->
            list.filter { !it.isSelected }
        })
    },
        repoKey,
        null
    )

    fun getMyRecentData(
        repoKey: String,
        contentId: Long
    ) = getMyRecentContentList(repoKey, false).map {
        // first throws when no item has this contentId, so the Single errors.
        it.first { recentContent -> recentContent.contentId == contentId }
    }

    companion object {
        const val COUNT_OF_RECENT_DETAIL_DISPLAY = 100
    }
}

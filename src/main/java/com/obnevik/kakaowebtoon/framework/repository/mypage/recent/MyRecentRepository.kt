/*
 * Builds a recent-reading list by merging a local list with, for logged-in users, a server list
 * keyed by content id, and caches the result under a repo key through the ViewDataRepository base.
 * Selection toggles, sort changes, selected counts and selected deletes all begin by calling
 * getMyRecentContentList, so they work on that same merged list. The server's sort info is kept in
 * sortTypeInfo and written to CommonPref. changeSortTypeMyRecentList reads sortTypeInfo, so a
 * logged-in fetch has to run first.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.constants.MyRecentSortType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class MyRecentRepository(private val remoteDataSource: MyRecentRemoteDataSourceInterface,
                         private val localDataSource: MyRecentLocalDataSourceInterface) : ViewDataRepository<MyRecentContentViewData>(MyRecentCacheDataSource()) {

    companion object {
        /**
         * The merged and sorted list is cut to its first 100 entries.
         */
        const val COUNT_OF_RECENT_DETAIL_DISPLAY = 100
    }



    /**
     * Set from the server response on each logged-in fetch and reset to null on a logged-out
     * fetch. mergeList reads its current sort type to decide whether to re-sort by read date.
     */
    var sortTypeInfo: MyRecentSortInfo? = null
        private set


    /**
     * If no entry has this contentId, first throws NoSuchElementException inside map, so the
     * Single fails.
     */
    fun getMyRecentData(repoKey: String, contentId: Long): Single<MyRecentContentViewData> {
        return getMyRecentContentList(repoKey, refresh = false)
            .map { it ->
                it.first { it.contentId == contentId }
            }
    }

    /**
     * refresh: 새로고침 데이터 요청
     * sort: 정렬 타입 (로그인 사용자의 경우에만 처리함)
     * */
    fun getMyRecentContentList(repoKey: String,
                               refresh: Boolean,
                               sort: String? = MyRecentSortType.valueOf(CommonPref.get().myRecentSortType).sort): Single<List<MyRecentContentViewData>> {
        val localData = localDataSource.getMyRecentData()
        // Only logged-in users query the server. A server error becomes an empty list, so the
        // local entries still show.
        val remoteData = if (LoginManager.getInstance().isLogin()) {
            remoteDataSource.getMyRecentData(sort)
                .doOnSuccess {
                    // doOnSuccess runs before this Single emits, so sortTypeInfo is already set
                    // when the zip below calls mergeList.
                    sortTypeInfo = it.filterIsInstance<MyRecentSortInfo>().firstOrNull()

                    CommonPref.get().myRecentSortType = MyPageSortType.getMyRecentSortTypeBySort(sortTypeInfo?.currentSortType?.sortType).name
                }
                .map {
                    it.filterIsInstance<MyRecentContentViewData>()
                }.onErrorReturnItem(listOf())
        } else {
            // fromCallable delays the reset to subscription time rather than the time the Single
            // is built.
            Single.fromCallable {
                sortTypeInfo = null

                listOf<MyRecentContentViewData>()
            }
        }


        // zip waits for both sources. The remote list is passed first, so server entries keep
        // their positions in the merge.
        val response = localData.zipWith(remoteData, BiFunction {localDatas, remoteDatas ->
            mergeList(remoteDatas, localDatas, sortTypeInfo?.currentSortType).take(COUNT_OF_RECENT_DETAIL_DISPLAY)
        })

        return getViewDatas(repoKey, refresh, remoteData = response)
    }

    fun changeAllSelectState(repoKey: String, refresh: Boolean, isSelectAll: Boolean): Single<List<MyRecentContentViewData>> {
        val change = {
                data: List<MyRecentContentViewData> ->
            data.map {
                it.copy(isSelected = isSelectAll)
            }
        }

        return changeManyViewDatas(
            getMyRecentContentList(repoKey, refresh = refresh), repoKey, change
        )
    }

    /**
     * If sortTypeInfo is null, changedSortType is null and the refresh is requested with a null
     * sort. For example, with sortTypes [RECENT, X] and current RECENT, the request switches to X.
     */
    fun changeSortTypeMyRecentList(repoKey: String): Single<List<MyRecentContentViewData>> {
        val currentSortType = sortTypeInfo?.currentSortType
        // 현재와 다른 첫 번째 정렬 타입으로 전환
        val changedSortType = sortTypeInfo?.sortTypes?.firstOrNull {
            it.sortType != currentSortType?.sortType
        }

        return getMyRecentContentList(repoKey, true, changedSortType?.sortType)
    }

    fun toggleSelectState(repoKey: String, contentId: Long): Single<List<MyRecentContentViewData>> {
        val change = {
                data: List<MyRecentContentViewData> ->
            data.filter {
                it.contentId == contentId
            }.map {
                it.copy(isSelected = !it.isSelected)
            }
        }

        return changeManyViewDatas(
            getMyRecentContentList(repoKey, false), repoKey, change
        )
    }

    fun deleteSelectedData(repoKey: String): Single<List<MyRecentContentViewData>> {
        val response = getMyRecentContentList(repoKey, false)
            .flatMap { recentData ->
                val selectedData = recentData.filter {
                    it.isSelected
                }
                // Logged-in deletes go to the server by id. Logged out, the remote step is skipped
                // with Single.just. The local delete always runs, by contentId.
                if (LoginManager.getInstance().isLogin()) {
                    remoteDataSource.deleteMyRecent(selectedData.map {
                        it.id
                    })
                } else {
                    Single.just(recentData)
                }.zipWith(localDataSource.deleteMyRecent(selectedData.map {
                    it.contentId
                }),
                    BiFunction<List<Any>, List<Long>, List<MyRecentContentViewData>> {
                        // Both delete results are ignored. The unselected entries then replace the
                        // cached list.
                        _, _ -> recentData.filter { !it.isSelected }
                    }
                )
            }

        return replaceViewDatas(response, repoKey)
    }

    fun deleteAllDBData(repoKey: String): Single<Int> {
        // The cache is cleared only after the local delete succeeds, so the next fetch rebuilds
        // it.
        return localDataSource.deleteAllMyRecent().doOnSuccess {
            clearCacheData(repoKey)
        }
    }

    fun getSelectedCount(repoKey: String): Single<Int> {
        return getMyRecentContentList(repoKey, false).map {
            it.count { it.isSelected }
        }
    }

    private fun mergeList(
        remoteList: List<MyRecentContentViewData>,
        localList: List<MyRecentContentViewData>,
        sortTypeInfo: MyPageSortType?) : List<MyRecentContentViewData> {
        // linkedMapOf keeps insertion order: server items come first in server order, and
        // local-only items follow.
        val sortedMap = linkedMapOf<Long, MyRecentContentViewData>()

        remoteList.forEach {
            sortedMap[it.contentId] = it
        }

        localList.forEach {
            if (sortedMap.containsKey(it.contentId)) {
                // A local entry without a read date never overrides a server entry.
                val readDate = it.readDate ?: return@forEach
                sortedMap[it.contentId]?.let { item ->
                    if (readDate.time <= (item.readDate?.time ?: 0)) {
                        return@forEach
                    }

                    sortedMap[it.contentId] = item.copy(episodeTitle = it.episodeTitle, episodeId = it.episodeId, readDate = readDate)
                }
            } else {
                sortedMap[it.contentId] = it
            }
        }

        return sortedMap.values.toMutableList().apply {
            // The list is re-sorted only for RECENT or a null sort type. Other sort types keep the
            // merged order.
            if (sortTypeInfo == null || MyRecentSortType.RECENT.sort == sortTypeInfo.sortType) {
                sortWith(kotlin.Comparator { o1, o2 ->
                    val t1 = o1.readDate?.time ?: 0
                    val t2 = o2.readDate?.time ?: 0

                    when {
                        // The comparator orders newest first. Entries with no date count as 0 and
                        // sink to the end.
                        t1 < t2 -> 1
                        t1 == t2 -> 0
                        else -> -1
                    }
                })
            }
        }
    }

    override fun repoKeyPrefix(): String {
        // The key includes csId, so each account's cached data is kept under its own key.
        return "mypage:recent:${LoginManager.getInstance().csId}"
    }
}

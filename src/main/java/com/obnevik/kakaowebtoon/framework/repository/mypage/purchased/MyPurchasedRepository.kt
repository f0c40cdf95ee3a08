/*
 * Loads, pages, re-sorts and shows or hides the user's purchased content on top of
 * ViewDataRepository, using a cache data source and a remote data source. Every full load goes
 * through getMyPurchasedTabList. It fetches through getViewDatas, stores the sort info found in
 * the result and saves the current sort to CommonPref. It then keeps only the content items.
 * Changing visibility is a two-step flow: toggleVisibleState flips an item in the cached list,
 * then sendVisibleState calls the remote show or hide endpoint and flips it back if that call
 * fails. The shared counter hideCountInEditMode shifts later page offsets.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.constants.MyPurchaseSortType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class MyPurchasedRepository(val remoteDataSource: MyPurchasedRemoteDataSourceInterface) : ViewDataRepository<MyPurchasedViewData>(MyPurchasedCacheDataSource()) {

    /**
     * First page window; initial loads use it, and getMoreViewDatas pages from it.
     */
    private var defalutDataLoadType = DataLoadType.TypeOffset(0, 100)

    private fun getMyPurchasedTabList(
        repoKey:String,
        refresh: Boolean,
        sortType: String? = MyPurchaseSortType.valueOf(CommonPref.get().myPurchaseSortType).sort,
        dataLoadType: DataLoadType = defalutDataLoadType
    ): Single<List<MyPurchasedContentViewData>> {
        // A refresh restarts paging from the first page, so hides counted against earlier offsets
        // no longer apply.
        if(refresh){
            hideCountInEditMode = 0
        }
        return getViewDatas(repoKey, refresh, remoteData = remoteDataSource.getMyPurchasedContentList(sortType, dataLoadType))
            .doOnSuccess {
                // Taken from the first MyPurchasedSortInfo in the mixed result. If there is none,
                // this becomes null and null is passed to getMyPurchaseSortTypeBySort.
                sortTypeInfo = it.filterIsInstance<MyPurchasedSortInfo>().firstOrNull()
                CommonPref.get().myPurchaseSortType = MyPageSortType.getMyPurchaseSortTypeBySort(sortTypeInfo?.currentSortType?.sortType).name
        }
            .map{ it.filterIsInstance<MyPurchasedContentViewData>() }}
    
    fun changeSortTypeMyPurchasedList(repoKey: String): Single<List<MyPurchasedContentViewData>> {
        val sortType = sortTypeInfo?.currentSortType
        // switch to the first sort type that differs from the current one
        val selectedSortType = sortTypeInfo?.sortTypes?.firstOrNull { it.sortType != sortType?.sortType }
        // Passing refresh = true also resets hideCountInEditMode; only visible items are returned.
        return getMyPurchasedTabList(repoKey, true, selectedSortType?.sortType).map { list -> list.filter { it.show } }
    }

    fun getMyPurchasedContent(repoKey: String, contentId: Long): Single<MyPurchasedContentViewData> {
        // first throws NoSuchElementException when contentId is absent, which fails the Single.
        return getMyPurchasedShowAndHideList(repoKey).map { it.first { item -> item.contentId == contentId } }
    }

    fun getMyPurchasedMoreDataList(repoKey: String, onlyShowType: Boolean): Single<List<MyPurchasedContentViewData>> {
        // The next offset is moved back by hideCountInEditMode, so a next offset of 100 with 3
        // hides requests from 97. The cast requires the load type to be TypeOffset.
        return getMoreViewDatas(
            repoKey, defalutDataLoadType, MyPurchasedContentViewData::class.java,
            remoteData = { dataLoadType ->
                remoteDataSource.getMyPurchasedContentList(
                    sortTypeInfo?.currentSortType?.sortType, (dataLoadType as DataLoadType.TypeOffset).let { it.copy(it.nextOffset() - hideCountInEditMode) })
        }).map { list ->
            list.filterIsInstance<MyPurchasedContentViewData>()
        }.map { if(onlyShowType) it.filter { item -> item.show } else it }
    }
    //공용 및 비즈니스 로직

    //All저장
    fun getMyPurchasedShowAndHideList(repoKey: String): Single<List<MyPurchasedContentViewData>> {
        // Sets the base class's one-shot permanent cache before the non-refresh load.
        useOneShotPermanentCache()
        return getMyPurchasedTabList(repoKey, false)
    }
    //show리스트
    fun getMyPurchasedShowOnlyList(repoKey: String, refresh: Boolean): Single<List<MyPurchasedContentViewData>> {
        return getMyPurchasedTabList(repoKey, refresh).map { list ->  list.filter { it.show } }
    }
    //edit mode hide count
    var hideCountInEditMode = 0
    //선택된항목
    var sortTypeInfo: MyPurchasedSortInfo? = null
        private set

    fun toggleVisibleState(repoKey: String, contentId: Long): Single<Pair<Boolean, List<MyPurchasedContentViewData>>> {
        // Holds the matched item's new show value and stays false if no item matches.
        var result = false
        // changeManyViewDatas stores the mapped list under repoKey.
        return changeManyViewDatas(getMyPurchasedShowAndHideList(repoKey).map { list ->
            list.map { ele ->
                if (ele.contentId == contentId) {
                    result = ele.show.not()
                    ele.copy(show = ele.show.not())
                } else {
                    ele
                }
            }
        }, repoKey) { it }.map {
            result to it.filterIsInstance<MyPurchasedContentViewData>()
        }
    }

    fun sendVisibleState(repoKey: String, contentId: Long): Single<Pair<Boolean, List<MyPurchasedContentViewData>>> {
        return getMyPurchasedShowAndHideList(repoKey).flatMap { list ->
            list.forEach { ele ->
                if (ele.contentId == contentId) {
                    // The list is expected to hold the already-toggled state, so show == true
                    // calls the show endpoint.
                    return@flatMap (if (ele.show) remoteDataSource.showMyPurchased(ele.purchaseId) else remoteDataSource.hideMyPurchased(ele.purchaseId))
                        .map {

                            // Only successful hides are counted, and that count feeds the paging
                            // offset.
                            if (ele.show.not()) {
                                hideCountInEditMode++
                            }
                            return@map true to list
                        }
                        .onErrorResumeNext {
                            // On remote failure, the local toggle is flipped back and false is
                            // reported alongside the restored list.
                            toggleVisibleState(repoKey, contentId).map { false to it.second }
                        }
                }

            }
            // Reached only when no item has this contentId.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
    }
    override fun repoKeyPrefix(): String {
        // The cache key includes the logged-in csId, so each account's lists are kept under a
        // separate key.
        return "mypage:purchased:${LoginManager.getInstance().csId}"
    }
}

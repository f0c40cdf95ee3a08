/*
 * Loads the main top list through the cached view-data repository and reshapes it for a grid of
 * spanCount columns. getTopDataListWithOptimized walks the loaded list once. It drops tablet-only
 * items when spanCount is 3, pads each run of Normal items with TopEmpty cells, and inserts copies
 * of the latest ad after long runs. Ad items are never passed through directly.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.top

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class MainTopRepository(private val remoteDatasource: MainTopRemoteDataSource) : ViewDataRepository<MainTopViewData>(MainTopCacheDataSource()) {

    /**
     * Example: with spanCount 2, an ad is added after the 18th, 36th and later consecutive Normal
     * items. Each copy gets a unique itemId built from placement and adIndex.
     */
    internal fun addTopAdView(
            list: ArrayList<MainTopViewData>,
            data: MainTopViewData.TopAdData?,
            adIndex: Int,
            spanCount: Int,
            sameHolderTypeCount: Int,
            placement: String?,
            type: MainTopViewHolderType): Boolean {
        if (data != null) {
            if (type == MainTopViewHolderType.Normal && sameHolderTypeCount % (spanCount * 9) == 0) {
                list.add(data.copy(
                        itemId = "main.ad.$placement.$adIndex",
                        adIndex = adIndex
                ))
                return true
            }
        }
        return false
    }

    /**
     * Example: with spanCount 3 and a run of 7 items, 7 % 3 = 1, so 2 empties are added, keyed
     * "placement.1" and "placement.2". This completes the last row.
     */
    internal fun addTopEmptyView(
            list: ArrayList<MainTopViewData>,
            spanCount: Int,
            sameHolderTypeCount: Int,
            type: MainTopViewHolderType,
            placement: String?) {
        if (type == MainTopViewHolderType.Normal && sameHolderTypeCount % spanCount != 0) {
            val newCount = spanCount - sameHolderTypeCount % spanCount
            for (i in 1..newCount) {
                list.add(MainTopViewData.TopEmpty("$placement.$i"))
            }
        }
    }

    /**
     * refresh is passed as forceLoad, and the remote source for tag is handed to getViewDatas
     * together with repoKey.
     */
    private fun getTopDataList(repoKey: String, refresh: Boolean, tag: String): Single<List<MainTopViewData>> {
        return getViewDatas(
                repoKey = repoKey,
                forceLoad = refresh,
                remoteData = remoteDatasource.getTopList(tag)
        )
    }

    fun getTopDataListWithOptimized(repoKey: String, refresh: Boolean, tag: String, spanCount: Int): Single<List<MainTopViewData>> {
        return getTopDataList(repoKey, refresh, tag).map { list ->
            val resultList = ArrayList<MainTopViewData>()
            var placementStr: String? = null
            // Starting at Header means the first Normal item never matches, so its run count
            // resets to 1.
            var holderType: MainTopViewHolderType = MainTopViewHolderType.Header
            var sameHolderTypeCount = 1
            var adIndex = 0
            // Holds the most recent ad and is never cleared, so one ad template serves every later
            // run.
            var tmpData: MainTopViewData.TopAdData? = null
            list.forEachIndexed { index, mainTopViewData ->
                var isAdded = true
                if (mainTopViewData is MainTopViewData.TopLongWide) {
                    with (mainTopViewData) {
                        sameHolderTypeCount = 1
                        resultList.add(mainTopViewData)
                        placementStr = placement
                        holderType = viewHolderType
                    }
                } else if (mainTopViewData is MainTopViewData.TopAdData) {
                    tmpData = mainTopViewData
                    // Skips the padding and ad checks for the ad item itself.
                    return@forEachIndexed
                } else if (mainTopViewData is MainTopViewData.TopNormal) {
                    // Skipped tablet items leave the counters, placement and holderType unchanged.
                    // isAdded = false suppresses the ad check, but the padding check below still
                    // runs.
                    if ((spanCount != 3 || !mainTopViewData.isTabletData) ) {
                        if (holderType == mainTopViewData.viewHolderType) {
                            sameHolderTypeCount += 1
                        } else {
                            sameHolderTypeCount = 1
                        }
                        resultList.add(mainTopViewData)
                        placementStr = mainTopViewData.placement
                        holderType = mainTopViewData.viewHolderType
                    } else {
                        isAdded = false
                    }
                } else {
                    with (mainTopViewData) {
                        sameHolderTypeCount = 1
                        resultList.add(mainTopViewData)
                        holderType = viewHolderType
                    }
                }

                // The lookahead reads the unfiltered source list, so a following ad or skipped
                // item also counts as a neighbour.
                if (index == list.lastIndex || list[index + 1].viewHolderType != MainTopViewHolderType.Normal) {
                    addTopEmptyView(resultList, spanCount, sameHolderTypeCount, holderType, placementStr)
                }
                // Padding runs first. A run whose count is a multiple of spanCount * 9 needs no
                // padding, so the ad starts a new row.
                if (isAdded && addTopAdView(resultList, tmpData, adIndex, spanCount, sameHolderTypeCount, placementStr, holderType)) {
                    adIndex += 1
                }
            }

            resultList
        }
    }

    /**
     * Cached lists are keyed per csId of the current login.
     */
    override fun repoKeyPrefix(): String {
        return "main:Top:" + LoginManager.getInstance().csId
    }
}

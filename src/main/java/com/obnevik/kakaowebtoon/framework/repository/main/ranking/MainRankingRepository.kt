/*
 * Turns the ranking list from loadMainRankingList into the flat item list the ranking screen
 * shows. One pass tracks the current holder type, the placement and a count of consecutive normal
 * items. addTopEmptyView and addTopAdView use that count to pad unfinished rows with empty cells
 * and to insert the ad. The ad item from the source list is never kept where it stands; copies of
 * it are only inserted at row boundaries.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.ranking

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class MainRankingRepository(val remoteDataSource: MainRankingRemoteDataSource) : ViewDataRepository<MainRankingViewData>(MainRankingCacheDataSource()) {
    override fun repoKeyPrefix() = "main:ranking"

    var isTest: Boolean = false

    private fun loadMainRankingList(repoKey: String, isRefresh: Boolean, placement: String) = getViewDatas(repoKey = repoKey, forceLoad = isRefresh,
        remoteData = remoteDataSource.loadMainRankingList(placement))

    private fun addTopEmptyView(topList: ArrayList<MainRankingViewData>,
                                dataSize: Int,
                                verticalCount: Int,
                                type: MainRankingViewHolderType,
                                placement: String?
    ) {
        when (type) {
            MainRankingViewHolderType.Header -> return
            MainRankingViewHolderType.LongWide -> Unit
            MainRankingViewHolderType.Normal -> {
                // Counts the cells still free in the last row. With dataSize 3 and verticalCount
                // 4, 4 % 3 = 1 gives 2 empty cells. With verticalCount 6 the result equals
                // dataSize, which means the row is full, so nothing is added. dataSize must not be
                // zero.
                val remainderCount = dataSize - verticalCount % dataSize
                if(remainderCount != dataSize) {
                    for (i in 1..remainderCount) {
                        topList.add(MainRankingViewData.RankingEmptyData(
                            "$placement." + i
                        ))
                    }
                }
            }
            else -> Unit
        }
    }

    private fun addTopAdView(topList: ArrayList<MainRankingViewData>,
                             adData: MainRankingViewData.RankingAdData?,
                             topIndex: Int, dataSize: Int,
                             verticalCount: Int,
                             placement: String?,
                             type: MainRankingViewHolderType) : Boolean {
        if(adData != null && type == MainRankingViewHolderType.Normal) {
            // Fires once every nine full rows: with dataSize 3 the ad goes after the 27th, 54th
            // and so on consecutive normal item. Each copy gets a key and position built from
            // topIndex, so every inserted ad is distinct.
            if(verticalCount % (dataSize * 9) == 0) {
                topList.add(adData.copy("main.ranking.ad.${placement}.${topIndex}", topIndex))
                return true
            }
        }
        return false
    }

    /**
     * Pads an unfinished row of normal items with empty cells before the next section,
     * and inserts the ad item after every nine full rows of normal items.
     */
    fun loadMainRankingListWithOptimized(
            repoKey: String,
            isRefresh: Boolean,
            dataSize: Int,
            placement: String
    ): Single<List<MainRankingViewData>> {
        return loadMainRankingList(repoKey, isRefresh, placement).map {
            val topList = arrayListOf<MainRankingViewData>()
            var currentType = MainRankingViewHolderType.Header
            var currentPlacement: String? = null
            var topIndex = 0
            var verticalCount = 1
            var adData: MainRankingViewData.RankingAdData? = null
            it.forEach { viewData ->
                when (viewData) {
                    is MainRankingViewData.RankingLongWideData -> {
                        topList.add(viewData)
                        currentPlacement = viewData.placement
                        currentType = viewData.viewHolderType
                    }
                    is MainRankingViewData.RankingAdData -> {
                        adData = viewData
                    }
                    is MainRankingViewData.RankingNormalData -> {
                        // Counts consecutive normal items. A normal item after a header, long-wide
                        // or other type restarts at 1, so padding and ad placement work per run.
                        verticalCount = if(currentType == viewData.viewHolderType) (verticalCount + 1) else 1
                        topList.add(viewData)
                        currentPlacement = viewData.placement
                        currentType = viewData.viewHolderType

                        if(addTopAdView(topList, adData, topIndex, dataSize, verticalCount, currentPlacement, currentType)) {
                            topIndex += 1
                        }
                    }
                    else -> {
                        // Before any other section item, the unfinished row of the previous run is
                        // filled, so the new item starts on a fresh row.
                        addTopEmptyView(topList, dataSize, verticalCount, currentType, currentPlacement)
                        topList.add(viewData)
                        currentType = viewData.viewHolderType
                    }
                }
            }

            addTopEmptyView(topList, dataSize, verticalCount, currentType, currentPlacement)
            // If the last normal item already triggered an ad, the list ends with that ad. This
            // check keeps a second copy from being appended for the same count.
            if (topList.lastOrNull() !is MainRankingViewData.RankingAdData) {
                addTopAdView(topList, adData, topIndex, dataSize, verticalCount, currentPlacement, currentType)
            }

            topList
        }
    }
}

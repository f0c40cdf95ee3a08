/*
 * Serves one day's schedule through the cache-backed ViewDataRepository, then rearranges the flat
 * items from the remote source into a grid layout for the given column count. getScheduleList
 * hands the remote Single to getViewDatas and maps its result through makeItemList. The result is
 * the header, the first card as a wide item, the remaining cards sized by column count, empty
 * fillers to complete the last row, then the ad and, when enabled, a company info item.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.util.UiUtils

import io.reactivex.Single

class MainScheduleRepository(
    private val remoteDataSource: MainScheduleRemoteDataSourceInterface
) : ViewDataRepository<MainScheduleViewData>(
    MainScheduleCacheDataSource()
) {
    /**
     * prefix of the repo key
     */
    override fun repoKeyPrefix(): String = "main:schedule:webtoon"

    @VisibleForTesting
    var isTest = false

    /**
     * A big empty filler is used for two columns, matching the big cards used in that layout.
     */
    private fun createEmptyViewData(
        id: String,
        isBigSizeViewData : Boolean,
        weekday: MainScheduleViewData.Weekday
    ) =
        if (isBigSizeViewData) {
            MainScheduleViewData.ScheduleBigEmptyData(
                itemId = id,
                weekday = weekday
            )
        }
        else {
            MainScheduleViewData.ScheduleEmptyData(
                itemId = id,
                weekday = weekday
            )
        }

    /**
     * When datas is non-empty it must contain a day header and at least one grid item, or first()
     * throws NoSuchElementException; columnCount must not be zero because of the rem calls.
     */
    private fun makeItemList(
        datas: List<MainScheduleViewData>,
        weekday: Int,
        columnCount: Int
    ) : List<MainScheduleViewData> {
        val resultList = mutableListOf<MainScheduleViewData>()
        if (datas.isEmpty()) return resultList

        val headerData = datas.filterIsInstance<MainScheduleViewData.ScheduleDayHeaderData>().first()

        val gridData = datas.filterIsInstance<MainScheduleViewData.ScheduleGridData>()
        val normalData = gridData
            .subList(1, gridData.size)

        val adViewData = datas.filterIsInstance<MainScheduleViewData.ScheduleAdData>().firstOrNull()

        resultList.add(headerData)
        resultList.add(
            gridData.first().toWideData()
        )
        resultList.addAll(
            normalData.map {
                // More than two columns gives normal-size cards; two or fewer gives big cards.
                if (columnCount > 2) it.toNormalData() else it.toBigData()
            }
        )

        // For example, 3 columns and 7 normal cards give 3 - 1 = 2 fillers; with 6 cards this is 3
        // - 0 = 3, which the second rem below turns into 0 so no empty row is added.
        val remainsFill = columnCount - normalData.size.rem(columnCount)

        val weekdayInfo = MainScheduleViewData.Weekday.values()[weekday]

        (0 until remainsFill.rem(columnCount)).forEach { idx ->
            resultList.add(
                createEmptyViewData(
                    "empty_${weekday}_$idx",
                    (columnCount == 2),
                    weekdayInfo
                )
            )
        }

        adViewData?.let {
            resultList.add(it)
        }

        // The company info item is added only when UiUtils allows it; its id is the weekday index
        // as a string.
        if (UiUtils.isVisibleCompanyInfo() && resultList.size > 1) {
            resultList.add(
                MainScheduleViewData.ScheduleCompanyInfo(
                    weekday.toString(),
                    weekdayInfo
                )
            )
        }

        return resultList
    }

    /**
     * Get a list of [MainScheduleViewData].
     *
     * @param repoKey the key of the cached data
     * @param isDebug whether the local cache is used
     * @param weekPosition the position of the schedule tab
     * @param sortType the sort type appended to the placement
     * @param spanCount the layout column count
     * @see [ViewDataRepository.getViewDatas]
     */
    fun getScheduleList(
        repoKey: String,
        isDebug: Boolean,
        weekPosition: Int,
        sortType: String,
        spanCount : Int
    ) : Single<List<MainScheduleViewData>> {
        // isDebug is passed as forceLoad to getViewDatas.
        return getViewDatas(
            repoKey = repoKey,
            forceLoad = isDebug,
            remoteData = remoteDataSource.getScheduleList(
                weekPosition,
                sortType
            )
        ).map { itemList ->
            makeItemList(itemList, weekPosition, spanCount)
        }
    }
}

/*
 * Loads the completed-webtoon schedule for a placement through the inherited getViewDatas, then
 * pads the result for display in a grid. Once the list arrives, addEmptyItem counts the NORMAL
 * entries, appends EMPTY cells until the last row of spanCount columns is full, and may append one
 * company-info item. Genre lists skip the repository layer and come straight from the remote
 * source.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.util.UiUtils

import io.reactivex.Single

class MainScheduleWebtoonCompleteRepository(private val remoteDataSource: MainScheduleWebtoonCompleteRemoteDataSourceInterface) :
        ViewDataRepository<MainScheduleWebtoonCompleteViewData>(MainScheduleWebtoonCompleteCacheDataSource()) {


    fun getScheduleList(repoKey: String, forceLoad: Boolean, placement: String, spanCount: Int): Single<List<MainScheduleWebtoonCompleteViewData>> {
        return getViewDatas(
                repoKey = repoKey,
                forceLoad = forceLoad,
                source = remoteDataSource.getScheduleWebtoonList(placement)
        ).flatMap {
            // Padding is added after getViewDatas returns, so whatever getViewDatas keeps holds
            // the unpadded list, and padding is rebuilt on every call.
            Single.just(addEmptyItem(it, spanCount))
        }
    }

    private fun addEmptyItem(
        nativeDataList: List<MainScheduleWebtoonCompleteViewData>, spanCount: Int
    ): List<MainScheduleWebtoonCompleteViewData> {
        val list = mutableListOf<MainScheduleWebtoonCompleteViewData>()
        list.addAll(nativeDataList)

        val dataList =
            nativeDataList.filterIsInstance<MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData>()

        val itemNum = if (dataList.isEmpty()) {
            0
        } else {
            // Only NORMAL items take up grid cells in this count; other item types and other
            // view-data subclasses are left out.
            dataList.count { it.itemType == MainScheduleWebtoonCompleteViewData.ItemType.NORMAL }
        }

        // Number of empty cells needed to fill up the last grid row
        val emptyCount = if (itemNum != 0) {
            // spanCount must be non-zero whenever a NORMAL item exists, because the modulo throws
            // on zero. Example: 7 NORMAL items with spanCount 3 give remainder 1, so 2 EMPTY cells
            // keyed empty_1 and empty_2 are added.
            val remainder = itemNum % spanCount
            if (remainder == 0) {
                0
            } else {
                spanCount - remainder
            }
        } else {
            0
        }

        if (emptyCount != spanCount) {
            for (index in 1..emptyCount) {
                list.add(
                    MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData(
                        uniqueKey = "empty_$index",
                        itemType = MainScheduleWebtoonCompleteViewData.ItemType.EMPTY
                    )
                )
            }
        }

        // list.size includes EMPTY cells, so company info is appended once the list holds at least
        // two entries of any kind.
        if (UiUtils.isVisibleCompanyInfo() && list.size > 1) {
            list.add(MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteCompanyInfo())
        }
        return list
    }

    fun getMainScheduleCompleteGenre(): Single<List<MainScheduleWebtoonCompleteGenreViewData>> {
        return remoteDataSource.getMainScheduleCompleteGenre()
    }

    override fun repoKeyPrefix(): String {
        return "main:schedule:webtoon:complete"
    }
}

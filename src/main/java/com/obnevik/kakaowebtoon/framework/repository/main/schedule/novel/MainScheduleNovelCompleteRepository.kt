/*
 * Serves the completed-novel schedule through ViewDataRepository, backed by a
 * MainScheduleNovelCompleteCacheDataSource under the "main:schedule:novel:complete" key prefix.
 * getScheduleList passes repoKey, forceLoad and the remote Single to the base class getViewDatas.
 * It then pads the result with placeholders so that NORMAL cards fill whole grid rows, and may
 * append a company-info entry. Genre requests go straight to the remote source with no repository
 * caching.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.util.UiUtils
import io.reactivex.Single

class MainScheduleNovelCompleteRepository(private val remoteDataSource: MainScheduleNovelCompleteRemoteDataSourceInterface) : ViewDataRepository<MainScheduleNovelCompleteViewData>(MainScheduleNovelCompleteCacheDataSource()) {

    fun getScheduleList(repoKey: String, forceLoad: Boolean, placement: String, spanCount: Int): Single<List<MainScheduleNovelCompleteViewData>> {
        return getViewDatas(
                repoKey,
                forceLoad,
                null,
                null,
                remoteDataSource.getScheduleNovelList(placement)
        )
                .flatMap{ list ->
                    Single.just(addEmptyItem(list, spanCount))
                }
    }

    /**
     * Only NORMAL cards count toward the grid; the header, WIDE cards and other entries are
     * ignored. emptyCount is the number of EMPTY placeholders needed to complete the last row.
     * With spanCount 3 and 7 NORMAL cards, 7 % 3 = 1, so two placeholders, empty_1 and empty_2,
     * are appended. Zero cards or an exact multiple add none. spanCount must be non-zero whenever
     * there are NORMAL cards, or the modulo throws.
     */
    private fun addEmptyItem(list: List<MainScheduleNovelCompleteViewData>, spanCount: Int): List<MainScheduleNovelCompleteViewData> {
        val tmpList = mutableListOf<MainScheduleNovelCompleteViewData>()
        tmpList.addAll(list)

        val items = list.filterIsInstance<MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData>()

        val count = if(items.isEmpty()) 0 else items.count { data ->
            data.itemType == MainScheduleNovelCompleteViewData.ItemType.NORMAL
        }

        val emptyCount = if(count != 0 && count % spanCount != 0) {
            spanCount - (count % spanCount)
        } else {
            0
        }

        if (emptyCount != spanCount) {
            for (idx in 1..emptyCount) {
                tmpList.add(
                    MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData(
                        itemId = "empty_$idx",
                        itemType = MainScheduleNovelCompleteViewData.ItemType.EMPTY
                    )
                )
            }
        }

        // The company-info entry always goes last, after any placeholders, and only when the list
        // has at least two entries. An empty list or a lone header gets none.
        if(UiUtils.isVisibleCompanyInfo() && tmpList.size > 1) {
            // 기업정보 표시
            tmpList.add(MainScheduleNovelCompleteViewData.ScheduleNovelCompleteCompanyInfo())
        }

        return tmpList
    }

    fun getMainScheduleCompleteGenre(): Single<List<MainScheduleNovelCompleteGenreViewData>> {
        return remoteDataSource.getMainScheduleCompleteGenre()
    }

    override fun repoKeyPrefix() = "main:schedule:novel:complete"
}

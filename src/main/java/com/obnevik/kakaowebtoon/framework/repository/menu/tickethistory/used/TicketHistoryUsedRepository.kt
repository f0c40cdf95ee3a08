/*
 * Serves used-ticket history through ViewDataRepository with a cache data source, pulling pages
 * from the injected remote source. The first page goes through getViewDatas, which honors
 * forceRemote. Later pages are appended with addViewDatas, and the first and last flags are then
 * recomputed across the merged list.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class TicketHistoryUsedRepository(
    private val remoteDataSource: TicketHistoryUsedRemoteDataSourceInterface
): ViewDataRepository<TicketHistoryUsedViewData>(TicketHistoryUsedCacheDataSource()) {

    override fun repoKeyPrefix(): String {
        return "menu:tickethistory:tickethistoryused"
    }

    fun getTicketHistoryUsedList(
        repoKey: String,
        forceRemote: Boolean,
        typeOffset: DataLoadType.TypeOffset
    ): Single<List<TicketHistoryUsedViewData>> {
        return getViewDatas(
            repoKey,
            forceRemote,
            remoteData = remoteDataSource.getTicketHistoryUsedList(repoKey, typeOffset)
        )
    }

    fun getMoreTicketHistoryUsedList(
        repoKey: String,
        typeOffset: DataLoadType.TypeOffset
    ): Single<List<TicketHistoryUsedViewData>> {
        return addViewDatas(
            repoKey,
            { listOf(TicketHistoryUsedContentViewData::class.java) },
            remoteData = remoteDataSource.getTicketHistoryUsedList(repoKey, typeOffset)
        ).changeManyViewDatas(repoKey) { list ->
            // first/last flags are recomputed over the merged list
            val firstIndex = list.indexOfFirst { it is TicketHistoryUsedContentViewData }
            // Example: after a page is appended, rows 0 to 4 are all content rows, so only row 0
            // keeps isFirst and only row 4 gets isLast, and the earlier page's last row loses its
            // isLast. Non-content rows pass through unchanged.
            list.mapIndexed { index, data ->
                if (data is TicketHistoryUsedContentViewData)
                    data.copy(isFirst = index == firstIndex, isLast = index == list.size - 1)
                else
                    data
            }
        }
    }
}

/*
 * Serves ticket-history-add rows through ViewDataRepository backed by a
 * TicketHistoryAddCacheDataSource, using the remote data source to load each page. The first page
 * goes through getViewDatas with the caller's needRefresh flag. Later pages go through
 * addViewDatas and are then rewritten so the isFirst and isLast flags hold for the whole merged
 * list rather than for one page.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class TicketHistoryAddRepository(private val remoteDataSource: TicketHistoryAddRemoteDataSourceInterface)
    : ViewDataRepository<TicketHistoryAddViewData>(TicketHistoryAddCacheDataSource()) {

    override fun repoKeyPrefix(): String = "menu:tickethistory:tickethistoryadd"

    fun getTicketHistoryAddList(repoKey: String,
                                needRefresh: Boolean,
                                typeOffset: DataLoadType.TypeOffset): Single<List<TicketHistoryAddViewData>> {
        return getViewDatas(
            repoKey,
            needRefresh,
            remoteData = remoteDataSource.getTicketHistoryAddList(repoKey, typeOffset))
    }

    /**
     * After a page is appended, isFirst and isLast are recomputed over the whole list: only the
     * first content row is first and only the final row is last. For example, with the notice at
     * index 0 and content at 1 to 40, row 1 is first and row 40 is last, while row 20, the
     * previous page's last row, loses its flag. Non-content rows are kept unchanged.
     */
    fun getMoreTicketHistoryAddList(repoKey: String,
                                    typeOffset: DataLoadType.TypeOffset): Single<List<TicketHistoryAddViewData>> {
        return addViewDatas(
                repoKey,
                { listOf(TicketHistoryAddContentViewData::class.java,
                         TicketHistoryAddNoticeViewData::class.java) },
                remoteData = remoteDataSource.getTicketHistoryAddList(repoKey, typeOffset))
            .changeManyViewDatas(repoKey,
            { listData ->

                val indexOfFirst = listData.indexOfFirst { it is TicketHistoryAddContentViewData }

                mutableListOf<TicketHistoryAddViewData>().apply {

                    listData.forEachIndexed { index, data ->
                        when (data) {
                            is TicketHistoryAddContentViewData -> {
                                add(data.copy(
                                    isFirst = index == indexOfFirst,
                                    isLast  = index == listData.size-1
                                ))
                            }
                            else -> add(data)
                        }
                    }
                }
            })
    }
}

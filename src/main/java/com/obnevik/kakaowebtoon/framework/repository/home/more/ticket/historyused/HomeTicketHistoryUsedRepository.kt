/*
 * Exposes used-ticket history through the shared view-data repository, backed by the
 * ticket-history cache. The first-page call passes forceLoad to getViewDatas, and the load-more
 * call goes through addViewDatas. Both hand over a Single from the remote source for the given
 * page and content id.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class HomeTicketHistoryUsedRepository(private val remoteDataSource: HomeTicketHistoryUsedRemoteDataSourceInterface) : ViewDataRepository<HomeTicketHistoryUsedViewData>(
        HomeTicketHistoryUsedCacheDataSource()
) {

    override fun repoKeyPrefix() = "home:tickethistory:used"

    fun getTicketHistoryUsedList(repoKey: String, forceLoad: Boolean, dataLoadType: DataLoadType.TypeOffset, contentId: String): Single<List<HomeTicketHistoryUsedViewData>> =
            run {
                getViewDatas(repoKey, forceLoad, remoteDataSource = remoteDataSource.getTicketUsedList(dataLoadType, contentId))
            }

    /**
     * The lambda supplies the content row class as the item type list for addViewDatas.
     */
    fun getMoreTicketHistoryUsedList(repoKey: String, dataLoadType: DataLoadType.TypeOffset, contentId: String): Single<List<HomeTicketHistoryUsedViewData>> =
            addViewDatas(repoKey, { listOf(HomeTicketHistoryUsedContentViewData::class.java) }, remoteDataSource = remoteDataSource.getTicketUsedList(dataLoadType, contentId))
}

/*
 * Loads a title's used-ticket history from the remote source and keeps it in the use-history
 * cache, under keys that begin with repoKeyPrefix. The first page goes through getViewDatas and
 * later pages through addViewDatas. The offset in the load type picks the page.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

/**
 * A title's used-ticket history, paged by offset. The first page replaces the cached list; later
 * pages are added to it until a page holds no row.
 */
class HomeTicketUseHistoryRepository(
    private val remoteDataSource: HomeTicketUseHistoryRemoteDataSourceInterface = HomeTicketUseUseHistoryRemoteDataSource()
) : ViewDataRepository<HomeTicketUseHistoryViewData>(HomeTicketUseHistoryCacheDataSource()) {

    override fun repoKeyPrefix() = "home:tickethistory:use"

    /**
     * forceLoad goes on to getViewDatas. The offset inside dataLoadType picks which page the
     * remote call fetches.
     */
    fun getTicketUseHistoryList(
        repoKey: String,
        forceLoad: Boolean,
        dataLoadType: DataLoadType.TypeOffset,
        contentId: String
    ): Single<List<HomeTicketUseHistoryViewData>> =
        getViewDatas(repoKey, forceLoad, remoteData = remoteDataSource.getTicketUsedList(dataLoadType, contentId))

    /**
     * Takes no forceLoad, and names HomeTicketUseHistoryContentViewData, the one row class, for
     * addViewDatas.
     */
    fun getMoreTicketUseHistoryList(
        repoKey: String,
        dataLoadType: DataLoadType.TypeOffset,
        contentId: String
    ): Single<List<HomeTicketUseHistoryViewData>> =
        addViewDatas(
            repoKey,
            { listOf(HomeTicketUseHistoryContentViewData::class.java) },
            remoteData = remoteDataSource.getTicketUsedList(dataLoadType, contentId)
        )
}

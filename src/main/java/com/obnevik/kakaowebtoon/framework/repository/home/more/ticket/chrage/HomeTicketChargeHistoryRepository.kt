/*
 * Loads a title's ticket charge history from the remote source and keeps it in the charge history
 * cache, under keys that begin with repoKeyPrefix. getTicketHistoryAddList fetches a page through
 * getViewDatas; getMoreTicketHistoryAddList fetches the next one through addViewDatas. Both build
 * the same remote call, and the cursor passed in picks the page.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.chrage.HomeTicketChargeHistoryRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.more.chrage.HomeTicketChargeHistoryRemoteDataSourceInterface
import io.reactivex.Single

/**
 * A title's ticket charge history, paged by cursor. The first page replaces the cached list; later
 * pages are added to it until a page holds no charge row.
 */
class HomeTicketChargeHistoryRepository(
    private val remoteDataSource: HomeTicketChargeHistoryRemoteDataSourceInterface = HomeTicketChargeHistoryRemoteDataSource()
) : ViewDataRepository<HomeTicketChargeHistoryViewData>(HomeTicketChargeHistoryCacheDataSource()) {

    override fun repoKeyPrefix() = "home:tickethistory:charge"

    /**
     * forceLoad goes on to getViewDatas unchanged. The remote Single is built here, before
     * getViewDatas decides whether to use it.
     */
    fun getTicketHistoryAddList(
        repoKey: String,
        forceLoad: Boolean,
        typeCursor: DataLoadType.TypeCursor,
        contentId: String
    ): Single<List<HomeTicketChargeHistoryViewData>> =
        getViewDatas(repoKey, forceLoad, remoteData = remoteDataSource.getTicketHistoryAddList(repoKey, typeCursor, contentId))

    /**
     * Takes no forceLoad, and names HomeTicketChargeHistoryContentViewData as the row class for
     * addViewDatas.
     */
    fun getMoreTicketHistoryAddList(
        repoKey: String,
        typeCursor: DataLoadType.TypeCursor,
        contentId: String
    ): Single<List<HomeTicketChargeHistoryViewData>> =
        addViewDatas(
            repoKey,
            { listOf(HomeTicketChargeHistoryContentViewData::class.java) },
            remoteData = remoteDataSource.getTicketHistoryAddList(repoKey, typeCursor, contentId)
        )
}

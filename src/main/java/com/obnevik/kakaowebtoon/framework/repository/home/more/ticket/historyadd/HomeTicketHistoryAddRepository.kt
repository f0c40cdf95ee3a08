/*
 * Repository for the ticket charge history list that combines the remote source with a
 * HomeTicketHistoryAddCacheDataSource through the ViewDataRepository base. The first-load and
 * load-more calls each build the remote Single first and then pass it to the base class, which
 * decides how it is used.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class HomeTicketHistoryAddRepository(private val remoteDataSource: HomeTicketHistoryAddRemoteDataSourceInterface) : ViewDataRepository<HomeTicketHistoryAddViewData>(HomeTicketHistoryAddCacheDataSource()) {

    /**
     * Prefix for this repository's keys, separating its cached lists from other repositories.
     */
    override fun repoKeyPrefix() = "home:tickethistory:add"

    /**
     * forceLoad is passed to the base class with the remote Single.
     */
    fun getTicketHistoryAddList(repoKey: String, forceLoad: Boolean, typeCursor: DataLoadType.TypeCursor, contentId: String): Single<List<HomeTicketHistoryAddViewData>> {
        val remote = remoteDataSource.getTicketHistoryAddList(repoKey, typeCursor, contentId)
        return getViewDatas(repoKey = repoKey, forceLoad = forceLoad, remoteDataSource = remote)
    }

    /**
     * Used for further pages; the content row class goes to the base class as the excluded view
     * data type.
     */
    fun getMoreTicketHistoryAddList(repoKey: String, typeCursor: DataLoadType.TypeCursor, contentId: String): Single<List<HomeTicketHistoryAddViewData>> {
        val remote = remoteDataSource.getTicketHistoryAddList(repoKey, typeCursor, contentId)
        return addViewDatas(repoKey = repoKey, excludeViewDataType = { listOf(HomeTicketHistoryAddContentViewData::class.java) }, remoteDataSource = remote)
    }
}

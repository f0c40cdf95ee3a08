/*
 * Gives ticket-cancellation screens their data. Purchase info goes through ViewDataRepository's
 * caching, keyed by repoKey, while cancellation goes straight to the remote source.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class HomeTicketCancelRepository(private val remoteDataSource: HomeTicketCancelRemoteDataSourceInterface): ViewDataRepository<HomeTicketCancelViewData>(HomeTicketCancelCacheDataSource()) {

    override fun repoKeyPrefix(): String = "home:ticketcancel"

    /**
     * Each call builds a new remote request. getViewDatas uses repoKey and refresh to choose
     * between it and cached data.
     */
    fun getPurchaseTicketInfo(repoKey: String, refresh: Boolean, purchaseId: Int): Single<List<HomeTicketCancelViewData>> =
        getViewDatas(repoKey, refresh, remoteData = remoteDataSource.getPurchasesInfo(purchaseId))

    fun postCancelTicket(purchaseId: Int): Single<Int> =
        remoteDataSource.postCancelTicket(purchaseId)
}

/*
 * Loads the purchase screen's rows through the shared view-data repository, which is built with a
 * cache source, and forwards purchase requests straight to the remote source.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class TicketPurchaseRepository(
        private val remoteDataSource: TicketPurchaseRemoteDataSourceInterface
) : ViewDataRepository<TicketPurchaseViewData>(TicketPurchaseCacheDataSource()) {

    /**
     * repoKey and forceNetwork pass unchanged to getViewDatas; contentId only selects the remote
     * request.
     */
    fun getPurchasedTicketList(repoKey: String, forceNetwork: Boolean, contentId:String): Single<List<TicketPurchaseViewData>> {

        val remoteLoader = remoteDataSource.getPurchasedTicketList(contentId)

        return getViewDatas(
                repoKey,
                forceNetwork,
                null,
                remoteData = remoteLoader
        )
    }


    /**
     * Goes straight to the remote source without the cache; cashPrice is 0 when the caller omits
     * it.
     */
    fun postTicketPurchase(contentId:String, productPrice: Int, ticketPackageId: List<Long>, quantity: List<Long>, cashPrice: Long = 0L, ticketType: TicketType)
            = remoteDataSource.postTicketPurchase(contentId, productPrice, ticketPackageId, quantity, cashPrice, ticketType)


    override fun repoKeyPrefix() = "home:ticketpurchase"
}

package com.obnevik.kakaowebtoon.framework.repository.home.ticket

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

/**
 * Passes ticket requests for a content straight to remoteDataSource and moves each result onto the
 * computation scheduler with observeOn, so downstream operators run there. No method here reads or
 * writes the cache given to the base class.
 */
class HomeTicketRepository(private val remoteDataSource: HomeTicketRemoteDataSourceInterface) : ViewDataRepository<HomeTicketViewData>(HomeTicketCacheDataSource()) {
    override fun repoKeyPrefix() = "home:ticket"

    fun getHomeAvailableTicketCount(contentId: String): Single<HomeTicketViewData.HomeTicketGiftViewData> {
        return remoteDataSource.getAvailableTicketCount(contentId).observeOn(WebtoonScheduler.getInstance().computation())
    }

    /**
     * @ page size : 20
     */
    fun getHomeTicketChargeData(contentId: String): Single<List<HomeTicketViewData>> {
        // Charge history is paged by cursor and use history by offset. Each fetches one fixed page
        // of 20, and callers cannot ask for a later page.
        val loadType = DataLoadType.TypeCursor("", 20)

        return remoteDataSource.getTicketChargeInfo(loadType, contentId).observeOn(WebtoonScheduler.getInstance().computation())
    }

    /**
     * @ page size : 20
     */
    fun getHomeTicketUseData(contentId: String): Single<List<HomeTicketViewData>> {
        // Offset 0 with size 20 returns only the first 20 use records.
        val loadType = DataLoadType.TypeOffset(0, 20)

        return remoteDataSource.getTicketUseInfo(loadType, contentId).observeOn(WebtoonScheduler.getInstance().computation())
    }

    fun receiveTicket(contentId: String): Single<HomeTicketViewData.ReceiveTicketInfo> {
        return remoteDataSource.receiveTicket(contentId).observeOn(WebtoonScheduler.getInstance().computation())
    }
}

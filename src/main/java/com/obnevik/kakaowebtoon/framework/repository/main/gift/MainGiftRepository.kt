/*
 * Serves gift-box lists, ticket receipt and red-dot flags, pairing MainGiftRemoteDataSource with a
 * cache under a per-user key prefix. Lists go through loadMainGiftList into getViewDatas;
 * getDataForEvent compares that list with a fresh remote one, and getDataByDimFlag updates one
 * cached ticket after receiving it remotely.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.getColorFromId
import io.reactivex.Single

class MainGiftRepository(val remoteDataSource: MainGiftRemoteDataSource) :
    ViewDataRepository<MainGiftViewData>(MainGiftCacheDataSource()) {

    override fun repoKeyPrefix(): String {
        // Including csId keeps each logged-in user's cached gift data under separate keys.
        return "main:gift:${LoginManager.getInstance().csId}"
    }

    var isTest = false


    fun getDataForEvent(
        repoKey: String,
        giftSubTabType: GiftSubTabType
    ): Single<List<MainGiftViewData>> {
        // Zip waits for both Singles; a size mismatch, e.g. 5 cached versus 6 remote items, drops
        // the cache.
        return loadMainGiftList(repoKey, false, giftSubTabType).zipWith(remoteDataSource.loadMainGiftList(
            giftSubTabType))
        { cacheData, remoteData ->
            if(remoteData.size != cacheData.size)
            {
                clearCacheData(repoKey)
            }

            // The remote list is the result whether or not the cache was cleared.
            remoteData
        }.changeManyViewDatas(repoKey) { it }
    }

    fun getDataByDimFlag(
        repoKey: String,
        data: MainGiftTicketContentViewData,
        giftSubTabType: GiftSubTabType
    ): Single<MainGiftViewData> {

        // The ticket is received remotely before the list is read, so expiration comes from that
        // response.
        return remoteDataSource.receiveGiftTickets(data.ticketId).flatMap { receiveData ->
            loadMainGiftList(repoKey, false, giftSubTabType).map { itemList ->
                itemList.filterIsInstance<MainGiftTicketContentViewData>()
                    .first { it.dataSourceKey == data.dataSourceKey }
            }.changeOneViewData(repoKey) {
                val res = AppContextHolder.context.resources!!
                // Marks the ticket received: grey background, received label, completed, and the
                // server's expiration.
                Single.just(
                    it.copy(
                        bgColor = res.getColorFromId(R.color.grey01),
                        ticketStr = res.getString(R.string.giftbox_tab_ticket_received),
                        isCompleted = true,
                        expiration = receiveData.expiration

                    )
                )
            }

        }
    }

    fun getGiftRedDotData(): Single<MainGiftRedDotViewData> {
        return remoteDataSource.getGiftRedDotData()
    }

    fun loadMainGiftList(
        repoKey: String,
        isMore: Boolean,
        giftSubTabType: GiftSubTabType
    ): Single<List<MainGiftViewData>> {
        return getViewDatas(
            repoKey,
            isMore,
            remoteData = remoteDataSource.loadMainGiftList(giftSubTabType)
        )
    }
}

/*
 * Gives raffle screens a cached raffle result. loadRaffleData passes the key, the reload flag and
 * the remote Single to the inherited getViewDatas, backed by a RaffleCacheDataSource, with keys
 * under "event:raffle".
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class RaffleRepository(private val remoteDataSource: RaffleRemoteDataSource) :
    ViewDataRepository<RaffleViewData>(RaffleCacheDataSource()) {

    fun loadRaffleData(repoKey: String, forceReload: Boolean, rewardId: String?, uId: String?): Single<List<RaffleViewData>> {
        return getViewDatas(repoKey, forceReload, null, null, remoteDataSource.loadRaffleData(rewardId, uId))
    }

    override fun repoKeyPrefix(): String = "event:raffle"
}

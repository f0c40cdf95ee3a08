/*
 * Serves lottery rows through the cached ViewDataRepository path under the event:lottery prefix,
 * while reward results bypass the cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class LotteryRepository(
        private val remoteDataSource: LotteryRemoteDataSource,
) : ViewDataRepository<LotteryViewData>(LotteryCacheDataSource()){
    override fun repoKeyPrefix(): String = "event:lottery"


    fun loadLotteryData(repoKey:String,
                        mustRequest:Boolean,
                        expiredState:String?,
                        themeType:String?,
                        length:String?,
    ) : Single<List<LotteryViewData>> {
        // The remote Single is created on every call, before the base class sees forceLoad from
        // mustRequest.
        return getViewDatas(
                repoKey = repoKey, forceLoad = mustRequest,
                remoteData = remoteDataSource.loadLotteryData(expiredState,  themeType, length)
        )
    }

    fun getRewardData(rewardId:String?,
                      rewardType:String?,
                      rewardKey:String?,
    ) : Single<LotteryResultViewData> {
        // Reward results are not cached here; all three arguments, nulls included, go to the
        // remote source unchanged.
        return remoteDataSource.getRewardData(rewardId, rewardType, rewardKey)
    }
}

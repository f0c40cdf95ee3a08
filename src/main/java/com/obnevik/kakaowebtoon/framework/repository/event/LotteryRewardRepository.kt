/*
 * Gives lottery reward screens cached form data and a direct path for submitting forms. getForm
 * passes the key, the reload flag and the remote Single to the inherited getViewDatas, backed by a
 * LotteryRewardCacheDataSource. postForm bypasses the cache and goes straight to the remote
 * source.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class LotteryRewardRepository(private val remoteDataSource: LotteryRewardRemoteDataSource) :
    ViewDataRepository<LotteryRewardViewData>(LotteryRewardCacheDataSource()) {

    fun getForm(repoKey: String, forceReload: Boolean, luckyDrawId: String?, rewardId: String?, presentId: String?): Single<List<LotteryRewardViewData>> {
        return getViewDatas(repoKey, forceReload, null, null, remoteDataSource.getForm(luckyDrawId, rewardId, presentId))
    }

    fun postForm(key: List<String>, name: List<String>, value: List<String>, presentId: String, id: String, rewardId: String): Single<Int> =
        remoteDataSource.postForm(key, name, value, presentId, id, rewardId)

    /**
     * Namespace used for this repository's cache keys.
     */
    override fun repoKeyPrefix(): String = "event:lottery:reward"
}

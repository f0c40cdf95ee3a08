/*
 * Stores LotteryRewardViewData in the file cache under "event/lottery/reward/" keys, using the
 * inherited Gson setup.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryRewardApiExtra

/**
 * LocalDataSource for lottery reward
 */
class LotteryRewardLocalDataSource : FileCacheDataSource<LotteryRewardViewData, LotteryRewardApiExtra>() {

    /**
     * No createGson override here, so no SealedClassTypeAdapter is registered by this class.
     */
    override fun getCacheKey(repoKey: String): String {
        return "event/lottery/reward/" + repoKey
    }
}

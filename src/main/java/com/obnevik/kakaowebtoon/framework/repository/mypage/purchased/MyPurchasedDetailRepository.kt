/*
 * Serves purchased-episode rows for one content through ViewDataRepository, backed by a cache data
 * source and the given remote source. Keys are prefixed with the logged-in user's csId.
 * getPurchasedEpisode reuses the list request and picks out one episode row.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class MyPurchasedDetailRepository(private val remoteDataSource: MyPurchasedDetailRemoteDataSourceInterface)
    : ViewDataRepository<MyPurchasedDetailViewData>(MyPurchasedDetailCacheDataSource()){

    override fun repoKeyPrefix(): String {
        // The csId in the prefix keeps cache entries of different accounts under separate keys.
        return  "mypage:purchased:detail:${LoginManager.getInstance().csId}:"
    }

    fun getPurchasedEpisodeList(repoKey: String, useCache: Boolean, contentId: Long): Single<List<MyPurchasedDetailViewData>> {
        val remoteData = remoteDataSource.getPurchasedEpisodeList(contentId)
        // Only MyPurchasedEpisodeViewData is listed as the cached row class.
        return getViewDatas(repoKey, useCache, { listOf(MyPurchasedEpisodeViewData::class.java) }, remoteData = remoteData)
    }

    fun getPurchasedEpisode(repoKey: String, contentId: Long, episodeId: Long): Single<MyPurchasedEpisodeViewData> {
        // Called before the list request is built, with useCache set to false for that request.
        useOneShotPermanentCache()
        return getPurchasedEpisodeList(repoKey, false, contentId).map { data ->
            data.filterIsInstance<MyPurchasedEpisodeViewData>().find {
                it.episodeId == episodeId
            }
        }
    }
}

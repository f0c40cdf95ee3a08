/*
 * Serves bridge page view data through the ViewDataRepository base, handing it the remote Single
 * together with the caller's key and refresh flag, with a MainSpecialBridgeCacheDataSource as the
 * cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class MainSpecialBridgeRepository(val remoteDataSource: MainSpecialBridgeRemoteDataSource)
    : ViewDataRepository<MainSpecialBridgeViewData>(MainSpecialBridgeCacheDataSource())  {
    fun loadMainSpecialBridgeList(repoKey: String, refresh: Boolean, contentId: Long): Single<List<MainSpecialBridgeViewData>> {
        // contentId is forwarded as the remote source's pagesId.
        return getViewDatas(repoKey, refresh, remoteData = remoteDataSource.loadMainSpecialBridgeList(contentId))
    }

    override fun repoKeyPrefix() = "main:special:bridge"
}

/*
 * getData builds a fixed two-item list in memory and emits it at once as an RxJava Single; the
 * repository pairs this source with the local cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.alive

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeResourcesApiData

import io.reactivex.Single

class ViewerAliveRemoteDataSource : ListDataSource<ViewerAliveViewData, Unit> {
    /**
     * repoKey, dataLoadType and extras are not read, so every call yields the same items.
     */
    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: Unit): Single<List<ViewerAliveViewData>> {

        val arrayList = mutableListOf<ViewerAliveViewData>().apply {
            add(ViewerAliveNormalViewData(1, "타이틀", "설명", "이미지유알엘"))
            add(ViewerAliveBannerViewData(1, "타이틀", "설명", "이미지유알엘", "랜딩유알엘"))
        }

        return Single.just(arrayList)
    }

    fun convertApiDataToViewData(data: ViewerEpisodeResourcesApiData): List<ViewerAliveViewData> {
        return emptyList()
    }

}

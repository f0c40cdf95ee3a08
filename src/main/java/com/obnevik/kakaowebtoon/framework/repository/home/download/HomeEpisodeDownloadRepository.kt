/*
 * Repository for episode downloads. Both calls pass straight to the injected remote data source
 * and cache nothing themselves. A new HomeEpisodeDownloadCacheDataSource is handed to
 * ViewDataRepository, and repoKeyPrefix supplies this repository's key prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import io.reactivex.Single

class HomeEpisodeDownloadRepository(private val remoteDataSource : HomeEpisodeDownloadRemoteDataSourceInterface)
    : ViewDataRepository<HomeEpisodeDownloadViewData>(HomeEpisodeDownloadCacheDataSource()) {

    override fun repoKeyPrefix(): String {
        return "home:episode:download:"
    }

    fun checkDevice(token: String): Single<DownloadDeviceInfo> {
        return remoteDataSource.checkDevice(token)
    }

    fun getDownloadInfo(data: HomeEpisodeViewData.EpisodeInfo): Single<List<DownloadInfo>> {
        return remoteDataSource.getDownloadData(data.episodeId.toLong())
    }

}

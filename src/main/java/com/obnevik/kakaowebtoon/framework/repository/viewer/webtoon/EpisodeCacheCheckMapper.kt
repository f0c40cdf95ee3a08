/*
 * Decides whether cached episode images can still be used, and emits the view data to show. It
 * takes the first EpisodeImage in the fetched media and compares its aid and zid with the locally
 * stored cipher key for that episode. A mismatch, or a changed download image count, deletes the
 * episode cache, force-reloads the view data from the fetched media and restarts the image
 * download before it reports the read. Otherwise, or when the media holds no image, it reports the
 * read for viewDatas and emits them unchanged.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeCipherKey
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import io.reactivex.Single
import io.reactivex.SingleSource

internal class EpisodeCacheCheckMapper(
    val repository: ViewerWebtoonRepository,
    val viewDatas: List<ViewerWebtoonViewData>,
    val contentId: Long,
    val episodeId: Long,
    val repoKey: String
) : (List<ViewerWebtoonViewData>) -> SingleSource<List<ViewerWebtoonViewData>> {

    override fun invoke(mediaData: List<ViewerWebtoonViewData>): SingleSource<List<ViewerWebtoonViewData>> {

        return mediaData.filterIsInstance<ViewerWebtoonViewData.EpisodeImage>().firstOrNull()?.let { imageData ->
            repository.localDataSource.getEpisodeCipherKey(imageData.episodeId)
                .flatMap { dbCipherKey: DbEpisodeCipherKey ->
                    if (imageData.aid != dbCipherKey.aid || imageData.zid != dbCipherKey.zid || repository.isChangeDownloadImageCount(viewDatas)) {
                        EpisodeFileHelper.deleteEpisodeCache(contentId, episodeId)
                        repository.getViewDatas(
                            repoKey = repoKey,
                            forceLoad = true,
                            cacheCheck = CachedMediaTypes,
                            remoteData = Single.just(mediaData)
                        ).map {
                            // first() needs the reloaded list to hold an Episode; if none is there
                            // it throws, and the Single ends in error.
                            val entryInfo = it.filterIsInstance<ViewerWebtoonViewData.Episode>().first()
                            // Downloads the url of every EpisodeImage in the reloaded list, in
                            // list order.
                            repository.imageDownloadJobStart(entryInfo,it.toList().filterIsInstance(ViewerWebtoonViewData.EpisodeImage::class.java).map { imageData ->
                                imageData.url
                            })
                            // Reports the read and keeps only media items and the vertical top offset.
                            repository.sendReadEpisode(it)
                        }
                    } else {
                        repository.sendReadEpisode(viewDatas)
                        Single.just(viewDatas)
                    }
                }
        } ?: let {
            repository.sendReadEpisode(viewDatas)
            Single.just(viewDatas)
        }
    }
}

/*
 * Serves the viewer's episode list by laying local read and download state over the remote episode
 * list. It sits on ViewDataRepository with a ViewerEpisodeListCacheDataSource and the key prefix
 * from repoKeyPrefix. getEpisodeListWithDb zips the two sources and copies local values onto the
 * matching remote episodes.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class ViewerEpisodeListRepository(
    private val remoteDataSource: ViewerEpisodeListRemoteDataSourceInterface,
    private val localDataSource: ViewerEpisodeListLocalDataSourceInterface
) : ViewDataRepository<ViewerEpisodeListViewData>(
    ViewerEpisodeListCacheDataSource()
) {
    override fun repoKeyPrefix(): String {
        return "viewer/episode/info/list/"
    }

    fun getEpisodeListWithDb(
        repoKey: String,
        contentId: Long,
        episodeId: Long
    ): Single<List<ViewerEpisodeListViewData>> {
        // The remote call takes episodeId before contentId, the reverse of this method's parameter
        // order.
        val remoteEpisodeListSingle = remoteDataSource.getEpisodeList(repoKey, episodeId, contentId)
        val dbEpisodeListSingle = localDataSource.getEpisodeHistoryListExceptAlive(contentId)

        // The output keeps the remote order and length, and episodes found only locally are
        // dropped. For example, remote episode 5 with a local entry of progress 0.3 becomes read =
        // true with readProgress 0.3 and that entry's isDownloaded. If either source fails, the
        // result fails.
        return remoteEpisodeListSingle
            .zipWith(dbEpisodeListSingle, { episodeList, episodeDbList ->
                episodeList.map { episodeViewData ->
                    val localValue = episodeDbList.firstOrNull { episodeDB ->
                        episodeViewData.episodeId == episodeDB.episodeId
                    }
                    if (localValue != null) {
                        episodeViewData.copy(
                            read = true,
                            readProgress = localValue.readProgress,
                            isDownloaded = localValue.isDownloaded
                        )
                    } else {
                        episodeViewData
                    }
                }
            })
    }
}

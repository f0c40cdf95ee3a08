/*
 * Builds the list shown on the episode download screen by joining the episode list from the
 * episode repository with the download rows stored in the local database. getData zips both
 * sources. It turns each regular episode row and each alive row into download view data and drops
 * every other row kind. An episode counts as finished only when its stored row has complete
 * status. Alive rows are checked through the downloader instead. Saving and removing do nothing,
 * so the list is rebuilt from those two sources on each load.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeDownloadStatusInfo
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.LocalListDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.internal.toLongOrDefault

/**
 * Keeps no state of its own; the repository and the downloader are looked up on each call.
 */
class HomeEpisodeDownloadLocalDataSource : LocalListDataSource<HomeEpisodeDownloadViewData, String> {

    /**
     * The extras string serves three purposes: it yields the repository key, it is passed on as
     * the episode list extras, and it is parsed into the numeric id for the database query. When
     * it is not numeric, that id becomes 0.
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: String
    ): Single<List<HomeEpisodeDownloadViewData>> {
        // Fetched from Koin on each call rather than held in a field.
        val repository: HomeEpisodeRepository = KoinHelper.getObj(HomeEpisodeRepository::class.java)

        // zipWith emits only after both the episode list and the stored download rows arrive. If
        // either Single fails, the whole result fails.
        return repository.getEpisodeList(repository.getRepoKey(extras), false, extras).zipWith(
            LocalDBManager.getInstance()
                .getEpisodeDownloadStatus(extras.toLongOrDefault(0L), KWRegion.region),
            { list: List<HomeEpisodeViewData>, downloadInfoList: List<DbEpisodeDownloadStatusInfo> ->
                list.mapNotNull {
                    // Returning null here makes mapNotNull drop the row, so the output keeps only
                    // episode and alive rows, in their original order.
                    when (it) {
                        is HomeEpisodeViewData.EpisodeInfo -> {
                            // check whether the episode has already been downloaded
                            val downloadItem =
                                downloadInfoList.find { infoItem: DbEpisodeDownloadStatusInfo ->
                                    infoItem.episodeId == it.episodeId.toLongOrDefault(0L)
                                }
                            // Stored rows are matched by numeric episode id, and an unparsable id
                            // is compared as 0. A stored complete status takes precedence over
                            // readability. For example, a completed row with readable false still
                            // gives DOWNLOAD_FINISHED, while no row with readable true gives
                            // DOWNLOADABLE.
                            val downloadStatus =
                                if (downloadItem != null &&
                                    downloadItem.downloadStatus == DownloadStatus.DOWNLOAD_COMPLETE.value
                                ) {
                                    EpisodeDownloadStatus.DOWNLOAD_FINISHED
                                } else if (it.readable) {
                                    EpisodeDownloadStatus.DOWNLOADABLE
                                } else {
                                    EpisodeDownloadStatus.NOT_PURCHASED
                                }

                            // Copies the episode fields unchanged and adds only the computed
                            // download status.
                            HomeEpisodeDownloadViewData.EpisodeInfo(
                                episodeId = it.episodeId,
                                episodeTitle = it.episodeTitle,
                                episodeImageUrl = it.episodeImageUrl,
                                regDate = it.regDate,
                                adult = it.adult,
                                contentId = it.contentId,
                                seasonNo = it.seasonNo,
                                seasonEpisodeNo = it.seasonEpisodeNo,
                                status = it.status,
                                useType = it.useType,
                                useTypeImageKey = it.useTypeImageKey,
                                readable = it.readable,
                                read = it.read,
                                downloadStatus = downloadStatus
                            )
                        }
                        is HomeEpisodeViewData.AliveInfo -> {
                            // download completion is determined by the complete file
                            val downloadStatus =
                                if (EpisodeDownloader.getInstance()
                                        .checkCompleteAlive(it.contentId, it.id)
                                ) {
                                    EpisodeDownloadStatus.DOWNLOAD_FINISHED
                                } else {
                                    // Alive rows never get NOT_PURCHASED; readability is not
                                    // consulted for them.
                                    EpisodeDownloadStatus.DOWNLOADABLE
                                }

                            // Copies the alive fields unchanged, including the file version and
                            // sizes, and adds the computed status.
                            HomeEpisodeDownloadViewData.AliveInfo(
                                id = it.id,
                                contentId = it.contentId,
                                title = it.title,
                                thumbnailImageUrl = it.thumbnailImageUrl,
                                gifImageUrl = it.gifImageUrl,
                                aliveFileUrl = it.aliveFileUrl,
                                displayFileSize = it.displayFileSize,
                                fileSize = it.fileSize,
                                fileVersion = it.fileVersion,
                                downloadStatus = downloadStatus
                            )
                        }
                        // notices, filters, ads and the go-top row are not downloadable
                        else -> null
                    }
                }
            }
        )
    }

    /**
     * Reports success at once and stores nothing.
     */
    override fun saveDataList(repoKey: String, dataList: List<HomeEpisodeDownloadViewData>): Completable = Completable.complete()

    /**
     * Has nothing to clear, because nothing is saved.
     */
    override fun removeDataList(repoKey: String) { }
}

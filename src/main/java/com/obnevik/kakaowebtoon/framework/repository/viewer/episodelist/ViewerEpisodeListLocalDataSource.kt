/*
 * Builds the local state of each episode for one content id by combining two local database
 * queries, one for read history and one for download status, both scoped to the region from
 * KWRegion. Single.zip runs both queries, so the result emits only after both succeed and fails if
 * either fails. Read entries first fill a map keyed by episode id, each with a read progress.
 * Completed downloads then either mark an existing entry as downloaded or add a new entry.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeDownloadStatusInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeReadHistory
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus
import com.obnevik.kakaowebtoon.env.common.KWRegion
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ViewerEpisodeListLocalDataSource : ViewerEpisodeListLocalDataSourceInterface {
    override fun getEpisodeHistoryListExceptAlive(contentId: Long): Single<List<ViewerEpisodeListViewData>> {
        val singleReadHistory =
            LocalDBManager.getInstance()
                .selectReadHistoryEpisodes(contentId, KWRegion.getRegion())
        val singleDownloadHistory =
            LocalDBManager.getInstance()
                .getEpisodeDownloadStatus(contentId, KWRegion.getRegion())

        return Single.zip(
            singleReadHistory,
            singleDownloadHistory,
            BiFunction<List<DbEpisodeReadHistory>, List<DbEpisodeDownloadStatusInfo>, List<ViewerEpisodeListViewData>> { episodeDbList, downloadList ->
                val viewerEpisodes = HashMap<String, ViewerEpisodeListViewData>()
                // Only history rows whose isAlive is false are used.
                val readList = episodeDbList.filter { !it.isAlive }
                for (h in readList) {
                    // The else case covers a position of 0, for example fileCount 10 with position
                    // 0, or both values 0.
                    val progress = when {
                        // Dividing an Int by a Float gives a fraction, so position 3 of fileCount
                        // 10 yields 0.3, and a position equal to fileCount yields 1.0.
                        h.fileCount != 0 && h.position != 0 && h.fileCount >= h.position -> {
                            h.position / h.fileCount.toFloat()
                        }

                        // A position past fileCount, for example 7 of 5, is capped at 1. A
                        // fileCount of 0 with a positive position also lands here.
                        h.fileCount < h.position -> {
                            1f
                        }

                        else -> {
                            //0보다 큰 최소 진행률
                            0.01f
                        }
                    }
                    val viewData = ViewerEpisodeListViewData(
                        contentId = contentId,
                        episodeId = h.episodeId,
                        readProgress = progress,
                    )

                    // Keys are episode ids as strings, so a later history row for the same episode
                    // replaces an earlier one. The values come out of the map in no defined order.
                    viewerEpisodes[h.episodeId.toString()] = viewData
                }

                // Only completed downloads count. Each one marks its episode as downloaded and
                // keeps the read progress if that episode is already in the map.
                downloadList
                    .filter { it.downloadStatus == DownloadStatus.DOWNLOAD_COMPLETE.getValue() }
                    .map { downloadInfo ->
                        val viewerEpisode = viewerEpisodes[downloadInfo.episodeId.toString()]
                        if (viewerEpisode != null) {
                            viewerEpisodes[downloadInfo.episodeId.toString()] = viewerEpisode.copy(
                                isDownloaded = true
                            )
                        } else {
                            // An episode that is downloaded but absent from the filtered read
                            // history gets an entry with only contentId, episodeId and
                            // isDownloaded set.
                            viewerEpisodes[downloadInfo.episodeId.toString()] =
                                ViewerEpisodeListViewData(
                                    contentId = contentId,
                                    episodeId = downloadInfo.episodeId,
                                    isDownloaded = true
                                )
                        }
                    }

                viewerEpisodes.values.toList()
            })
    }
}

/*
 * Builds episode view data for a content from the local database and leaves settings and download
 * writes to LocalDBManager. The main query zips two Singles, the read history and the download
 * status rows for the content in the main language. It merges them by episode id into one map, so
 * each episode appears once. The remaining methods pass straight through to LocalDBManager.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbDownloadEpisode
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeDownloadStatusInfo
import com.jalvania.kakaowebtoon.localdb.entity.DbEpisodeReadHistory
import com.jalvania.kakaowebtoon.localdb.entity.DownloadStatus
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import io.reactivex.Single
import java.util.stream.Collectors

class HomeEpisodeLocalDataSource : HomeEpisodeLocalDataSourceInterface {
    override fun getEpisodeHistoryListExceptAlive(contentId: Long): Single<List<HomeEpisodeViewData.EpisodeInfo>> {
        val localDBManager: LocalDBManager = LocalDBManager.getInstance()
        // Both queries must succeed before the zipper runs. An exception inside it, such as a null
        // list hitting the !! operators, makes the returned Single emit an error instead of a
        // list.
        return localDBManager.selectReadHistoryEpisodes(contentId, KWRegion.getMainLanguage())
            .zipWith(
                localDBManager.getEpisodeDownloadStatus(
                    contentId,
                    KWRegion.getMainLanguage()
                )
            ) { episodeHistoryDbList: List<DbEpisodeReadHistory>?,
                episodeDownloadStatusList: List<DbEpisodeDownloadStatusInfo>? ->
                val resultEpisodes: MutableMap<String, HomeEpisodeViewData.EpisodeInfo> =
                    HashMap()

                // Read history entries that are not alive
                for (episode in episodeHistoryDbList!!.stream()
                    .filter { obj: DbEpisodeReadHistory? -> obj!!.isAlive.not() }
                    .collect(
                        Collectors.toList()
                    )
                ) {
                    // Progress rules: a fileCount below position gives 100; otherwise a zero
                    // fileCount or zero position gives 1; otherwise it is
                    // (position+1)/fileCount*100, truncated. For example, position 4 and fileCount
                    // 10 give 5/10*100 = 50, and position 0 gives 1.
                    val progress =
                        if (episode!!.fileCount == 0 || episode.position == 0 || episode.fileCount < episode.position) if (episode.fileCount < episode.position) 100 else 1 else (episode.position.plus(
                            1
                        ) / episode.fileCount.toFloat() * 100).toInt()

                    // Episodes are keyed by their id string, so a repeated history row for the
                    // same episode overwrites the earlier one.
                    resultEpisodes.put(
                        episode.episodeId.toString(), HomeEpisodeViewData.EpisodeInfo(
                            episode.episodeId.toString(),
                            contentId = contentId,
                            read = true,
                            readProgress = progress,
                            readDate = episode.readDate?.time ?: 0
                        )
                    )
                }

                // Download rows run second so they can update entries already built from history.
                // A row with no history entry creates a new entry that holds only its id,
                // contentId and download status.
                for (downloadInfo in episodeDownloadStatusList!!) {

                    var episodeInfo: HomeEpisodeViewData.EpisodeInfo? =
                        resultEpisodes[downloadInfo.episodeId.toString()]

                    // Download state is only merged in for logged-in users
                    if (LoginManager.getInstance().isLogin()) {
                        // The in-memory downloader queue is fetched again for each download row.
                        val downloadList = EpisodeDownloader.getInstance().getDownloadList()
                        // Branch order matters. Complete and downloading states win before
                        // readability is checked, so an unreadable but completed episode still
                        // shows as finished.
                        val downloadStatus = when {
                            downloadInfo.downloadStatus == DownloadStatus.DOWNLOAD_COMPLETE.value -> {
                                EpisodeDownloadStatus.DOWNLOAD_FINISHED
                            }

                            downloadInfo.downloadStatus == DownloadStatus.DOWNLOADING.value -> {
                                val checkIsCurrentDownload = downloadList.firstOrNull { download ->
                                    download.contentId == downloadInfo.contentId
                                            && download.episodeId == downloadInfo.episodeId
                                }
                                // A DOWNLOADING row counts as awaiting only while the downloader's
                                // list holds the same content and episode. A row the list no
                                // longer holds is shown as downloadable again.
                                if (checkIsCurrentDownload != null) {
                                    EpisodeDownloadStatus.AWAITING_DOWNLOAD
                                } else {
                                    EpisodeDownloadStatus.DOWNLOADABLE
                                }
                            }

                            downloadInfo.readable.not() -> {
                                EpisodeDownloadStatus.NOT_PURCHASED
                            }

                            else -> {
                                EpisodeDownloadStatus.DOWNLOADABLE
                            }
                        }

                        resultEpisodes.put(
                            downloadInfo.episodeId.toString(),
                            episodeInfo?.copy(downloadStatus = downloadStatus) ?: HomeEpisodeViewData.EpisodeInfo(
                                downloadInfo.episodeId.toString(),
                                contentId = contentId,
                                downloadStatus = downloadStatus
                            )
                        )
                    }
                }
                // The result follows HashMap iteration order, not episode order.
                resultEpisodes.values.toList()
            }
    }

    override fun getContentSettingSortType(contentId: String): Single<Int> {
        // contentId arrives as a String and is converted with toLong, which throws
        // NumberFormatException for non-numeric text.
        return LocalDBManager.getInstance()
            .getContentSettingSortType(contentId.toLong(), KWRegion.getMainLanguage())
    }

    override fun setContentSettingSortType(
        contentId: Long,
        region: String,
        mainLanguage: String,
        episodeSortType: Int,
        sortType: Int): Single<Int> {
        // Unlike the other calls here, this passes the caller's region and mainLanguage through
        // instead of reading KWRegion.
        return LocalDBManager.getInstance()
            .setContentSettingSortType(contentId, region, mainLanguage, episodeSortType, sortType)
    }

    override fun insertDownloadContentWithEpisode(dbDownloadEpisode: DbDownloadEpisode): Single<Long> {
        return LocalDBManager.getInstance().insertDownloadContentWithEpisode(dbDownloadEpisode)
    }

    override fun updateEpisodeDownloadStatus(
        contentId: Long,
        region: String,
        downloadStatus: DownloadStatus
    ): Int {
        // Returns an Int synchronously rather than a Single, so the database call runs on the
        // caller's thread.
        return LocalDBManager.getInstance().updateEpisodeDownloadStatus(
            contentId,
            KWRegion.getMainLanguage(),
            downloadStatus
        )
    }
}

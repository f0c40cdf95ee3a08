/*
 * Builds the downloaded-content list for the my-page screen and clears downloaded episodes, all as
 * RxJava Singles. Listing first reserves deletion of episodes older than ten days, then reads
 * content rows for the main language, finds each content's folder on disk and measures its size.
 * The removal methods either delete alive-episode files before marking their rows, or pass
 * straight to the DB or the file helper. Each public method turns an error into a neutral value:
 * an empty list, 0 or false.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toFileSizeUntilPoint1
import com.obnevik.kakaowebtoon.framework.constants.MyDownloadSortType
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.image2xTo1x
import io.reactivex.Single
import java.util.Calendar

class MyDownloadedLocalDataSource : MyDownloadedLocalDataSourceInterface {

    override fun getDownloadedData(sortType: MyDownloadSortType): Single<out List<MyDownloadedViewData>> {
        // flatMap runs the select only after the auto-delete Single succeeds; if either step
        // fails, the whole result becomes an empty list.
        return autoDeleteDownloadedEpisodes()
            .flatMap { LocalDBManager.getInstance().selectDownloadedEpisodeContentInfoAll(KWRegion.getMainLanguage()) }
            .map { dbData ->
                val list = mutableListOf<MyDownloadedContentViewData>()
                val userId = LoginManager.getInstance().getUserId()
                for (downloadedContentInfo in dbData) {
                    // Episode id 0 gives the content-level folder under this user's id, and the
                    // image paths below are built by appending file names directly to it.
                    var rootPath = EpisodeFileHelper.getEpisodeDownloadedPath(downloadedContentInfo.contentId, 0, userId)
                    // Alive-only content may be stored without a user folder
                    if (downloadedContentInfo.isOnlyAlive > 0 && !FileUtils.checkPath(rootPath)) {
                        rootPath = EpisodeFileHelper.getEpisodeDownloadedPath(downloadedContentInfo.contentId, 0, "")
                    }
                    val thumbnail = rootPath + "content_thumbnail.webp"
                    val bgImage = rootPath + "title_image.webp"
                    // The size is measured once and used both for sorting and for the formatted
                    // label.
                    val size = FileUtils.getPathStorageSize(rootPath)

                    list.add(
                        MyDownloadedContentViewData(
                            downloadedContentInfo.contentId,
                            downloadedContentInfo.contentId,
                            downloadedContentInfo.title,
                            thumbnail,
                            bgImage,
                            image2xTo1x(downloadedContentInfo.bgImageUrl),
                            downloadedContentInfo.bgColor,
                            downloadedContentInfo.language ?: "Unknown",
                            downloadedContentInfo.episodeCount,
                            downloadedContentInfo.adult,
                            false,
                            downloadedContentInfo.adult && BadgeHelper.getInstance().isDisplayAdultBadge,
                            size,
                            size.toFileSizeUntilPoint1()
                        )
                    )

                    downloadedContentInfo.episodeCount
                }
                when (sortType) {
                    // Only STORAGE reorders, largest folder first; every other sort type keeps the
                    // order of the DB rows.
                    MyDownloadSortType.STORAGE -> list.sortedByDescending { it.downloadFileSize }
                    else -> list
                }
            }
            .onErrorReturnItem(emptyList())
    }

    override fun removeAliveDownloadedEpisodes(): Single<Int> {
        return LocalDBManager.getInstance().selectAliveDownloadedEpisodes(KWRegion.getMainLanguage())
            .map { dbData ->
                dbData.forEach { EpisodeFileHelper.deleteAliveContent(it.contentId, it.episodeId) }
                dbData
            }
            .flatMap { dbData -> LocalDBManager.getInstance().updateDeleteReserveAliveEpisodes(dbData.map { it.episodeId }, KWRegion.getMainLanguage()) }
            .onErrorReturnItem(0)
    }

    override fun reserveClearDownloadedEpisodes(): Single<Int> {
        return LocalDBManager.getInstance().reserveClearDownloadedEpisodes()
            .onErrorReturnItem(0)
    }

    override fun deleteDownloadContents(contentIds: List<Long>, userId: String): Single<Boolean> {
        return EpisodeFileHelper.deleteContentList(contentIds, userId)
            .onErrorReturnItem(false)
    }

    private fun autoDeleteDownloadedEpisodes() = run {
        val autoDelete = CommonPref.get().autoDelete
        // The cutoff is now minus ten days; for example, run on the 15th it gives the 5th at the
        // same time of day.
        val date = KWDate.getNowCalendar().apply {
            add(Calendar.DAY_OF_MONTH, -10)
        }.time
        // Both the auto-delete preference and the cutoff date go to the DB call, which decides
        // what to reserve.
        LocalDBManager.getInstance().reserveDeleteDownloadedEpisodesByDate(autoDelete, date)
    }
}

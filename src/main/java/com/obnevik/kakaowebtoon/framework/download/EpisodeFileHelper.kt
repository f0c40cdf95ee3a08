/*
 * Builds and deletes the on-disk folders for downloaded webtoon episodes, the viewer cache and
 * temporary downloads. Every path comes from getEpisodePath, which joins a base directory, an
 * "alive" or "content" subfolder, an optional tab segment, the content id and an optional episode
 * id. Download checks and deletions rebuild the same paths from the same ids. A path only matches
 * if the tab value passed in agrees with the one used when the files were written. Content
 * deletions first reserve the database rows and then remove the files.
 */
package com.obnevik.kakaowebtoon.framework.download

import android.net.Uri
import androidx.annotation.WorkerThread
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import java.io.File
import kotlin.math.abs

object EpisodeFileHelper {

    /**
     * 콘텐츠 관련된 디렉토리를 모두 삭제한다.
     */
    private fun deleteContentFile(contentId: Long, tabId: String?): Boolean {
        return FileUtils.deleteAll(getEpisodeDownloadedPath(contentId, dirTabId = tabId))
    }

    /**
     * 에피소드 관련된 디렉토리를 모두 삭제한다.
     */
    private fun deleteEpisode(contentId: Long, episodeId: Long, tabId: String?): Boolean {
        return FileUtils.deleteAll(getEpisodeDownloadedPath(contentId, episodeId, tabId))
    }

    /**
     * An episodeId of -1 means a content-level folder. For example, basePath "/f", contentId 12,
     * episodeId 34 and no tab give "/f/content/12/34/". With a tab, its absolute hash code is
     * inserted before the content id. The result always ends with a slash.
     */
    private fun getEpisodePath(contentId: Long, episodeId: Long = -1, basePath: String, dirTabId: String? = null, isAliveFolder: Boolean = false): String {
        val subFolder = if (isAliveFolder) "alive" else "content"
        val path = StringBuilder().apply {
            append(basePath)
            append("/")
            append(subFolder)
            append("/")
            if (dirTabId.isNullOrEmpty().not()) {
                append("${abs(dirTabId?.hashCode() ?: 0)}/")
            }
            append("$contentId/")
            if (episodeId != -1L) {
                append("$episodeId/")
            }
        }
        return path.toString()
    }

    /**
     * 다운로드 된 에피소드 파일이 정확한지 체크
     */
    fun checkEpisodeDownloadFiles(contentId: Long, episodeId: Long, userId: String?): Single<Boolean> {
        val localDBManager = LocalDBManager.getInstance()
        val region = KWRegion.mainLanguage
        return localDBManager.selectEpisodeFileCount(episodeId, region)
                .flatMap { drmFileCount ->
                    if (drmFileCount < 1) {
                        //todo drmFileCount가 갖고 있던 파일 개수와 다르면 false로 처리?
                        return@flatMap Single.just(false)
                    }

                    return@flatMap Single.fromCallable {
                        // The userId argument is used as the tab segment of the path, so it must
                        // match the value used when the episode was saved.
                        val file = File(getEpisodeDownloadedPath(contentId, episodeId, userId))
                        Logger.tag("EpisodeFileHelper").e("checkEpisodeDownloadFiles ${file.path} // ${file.listFiles()?.size}")
                        // The episode thumbnail is excluded from the count. For example, a
                        // database count of 10 with 10 images plus the thumbnail lists 11 files,
                        // leaves 10 after filtering, and returns true. A missing folder returns
                        // false.
                        file.exists() && (file.listFiles()?.filter { it.name.equals("episode_thumbnail.webp").not() }?.size ?: 0) == drmFileCount
                    }.subscribeOn(WebtoonScheduler.getInstance().io())
                        .observeOn(WebtoonScheduler.getInstance().computation())
                }
    }

    /**
     * 뷰어 캐시 파일이 모두 있는지 체크
     */
    fun checkViewerCacheDownloadFiles(contentId: Long, episodeId: Long, imagesSize: Int): Boolean {
        // Cache paths have no tab segment, and every entry counts, so any extra file makes the
        // sizes differ.
        val file = File(this.getEpisodeDownloadCachePath(contentId, episodeId))
        return file.exists() && !file.list().isNullOrEmpty() && file.list()!!.size == imagesSize
    }

    /**
     * 에피소드 다운로드 파일명 생성
     */
    fun createEpisodeFileName(contentId: Long, episodeId: Long, url: String): String {
        var file = Uri.parse(url).lastPathSegment ?: url

        // The name keeps everything from the last underscore onward, underscore included. For
        // example, "abc_001.webp" with content 12 and episode 34 gives
        // "episode_image_12E34_001.webp". With no underscore, the whole segment is appended, as in
        // "episode_image_12E34img.webp".
        val startIdx = file.indexOfLast { it == '_' }
        if (startIdx != -1) {
            file = file.substring(startIdx)
        }

        return "episode_image_${contentId}E$episodeId$file"
    }

    @WorkerThread
    fun deleteAliveContent(contentId: Long, episodeId: Long = -1L) =
            FileUtils.deleteAll(getAliveEpisodeDownloadPath(contentId, episodeId))

    /**
     * 콘텐츠에 속한 모든 관련 데이터를 삭제한다.
     */
    fun deleteContent(contentId: Long, userId: String?): Single<Boolean> {
        return LocalDBManager.getInstance()
                .reserveDeleteDownloadedEpisodesByContent(contentId, KWRegion.mainLanguage)
                .map {
                    val isDeleted = deleteContentFile(contentId, userId)
                    // deleteAliveContent is the left operand, so it runs even when the content
                    // folder was already deleted. The result is true if either deletion returned
                    // true.
                    return@map (deleteAliveContent(contentId) || isDeleted)
                }
    }

    fun deleteContentList(contentIdList: List<Long>, userId: String?): Single<Boolean> {
        return LocalDBManager.getInstance()
                .reserveDeleteDownloadedEpisodesByContentIdList(contentIdList, KWRegion.mainLanguage)
                .map {
                    var isDeleted = false
                    for (contentId in contentIdList) {
                        // Each deletion call sits left of isDeleted, so no folder is skipped once
                        // an earlier one succeeded. The result is true if any deletion returned
                        // true.
                        if (deleteContentFile(contentId, userId) || isDeleted) {
                            isDeleted = true
                        }
                        if (deleteAliveContent(contentId) || isDeleted) {
                            isDeleted = true
                        }
                    }
                    return@map isDeleted
                }
    }

    @WorkerThread
    fun deleteEpisodeCache(contentId: Long, episodeId: Long) =
            FileUtils.deleteAll(getEpisodeDownloadCachePath(contentId, episodeId))

    fun deleteEpisodeList(contentId: Long, episodeIdList: List<Long>, tabId: String?): Single<Boolean> {
        // Only episode folders are removed here, with no database reservation. The work runs on
        // the io scheduler and results are delivered on the computation scheduler.
        return Single.fromCallable {
            var isDeleted = false
            for (episodeId in episodeIdList) {
                if (deleteEpisode(contentId, episodeId, tabId) || isDeleted) {
                    isDeleted = true
                }
                if (deleteAliveContent(contentId, episodeId) || isDeleted) {
                    isDeleted = true
                }
            }
            return@fromCallable isDeleted
        }.subscribeOn(WebtoonScheduler.getInstance().io())
                .observeOn(WebtoonScheduler.getInstance().computation())
    }

    fun getAliveEpisodeDownloadPath(contentId: Long, episodeId: Long = -1L) = getEpisodePath(contentId, episodeId, FileUtils.getFilePath(), isAliveFolder = true)

    /**
     * This matches the non-alive root built by getEpisodePath when no tab is given.
     */
    fun getContentDownloadPath() = FileUtils.getFilePath() + "/content"

    /**
     * 컨텐츠 다운로드시 임시 다운로드 디렉토리 경로
     */
    fun getContentDownloadTempPath(contentId: Long) = getEpisodePath(contentId, basePath = FileUtils.getCachePath() + "/temp")

    /**
     * 뷰어 캐시 폴더 경로 반환
     */
    fun getEpisodeDownloadCachePath(contentId: Long, episodeId: Long) = getEpisodePath(contentId, episodeId, FileUtils.getCachePath())

    /**
     * 에피소드 다운로드시 임시 다운로드 경로
     */
    fun getEpisodeDownloadTempPath(contentId: Long, episodeId: Long) = getEpisodePath(contentId, episodeId, FileUtils.getCachePath() + "/temp")

    /**
     * The folder path already ends with a slash, and another slash is added before the generated
     * file name.
     */
    fun getEpisodeDownloadedFilePath(contentId: Long, episodeId: Long, imageUrl: String, dirTabId: String?) = "${getEpisodeDownloadedPath(contentId, episodeId, dirTabId)}/${createEpisodeFileName(contentId, episodeId, imageUrl)}"

    /**
     * 에피소드 다운로드 완료후 부터 저장될 경로, 다시 읽을 경로
     */
    fun getEpisodeDownloadedPath(contentId: Long, episodeId: Long = -1L, dirTabId: String?) = getEpisodePath(contentId, episodeId, FileUtils.getFilePath(), dirTabId)

    /**
     * 뷰어 캐시 파일 저장 경로
     */
    fun getViewerCacheFilePath(contentId: Long, episodeId: Long, imageUrl: String): String {
        val fileName = createEpisodeFileName(contentId, episodeId, imageUrl)
        return "${EpisodeFileHelper.getEpisodeDownloadCachePath(contentId, episodeId)}/$fileName"
    }

}

/*
 * Turns a download result delivered through the given Handler into a view-model intent for the
 * fragment. For RESULT_OK it describes the alive episode as a one-file DownloaderInfo and sends
 * AliveDownloadStart. For any other code it sends AliveDownloadStop and then backs out of the
 * fragment.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.repository.home.download.DownloadInfo
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerIntent

internal class AliveDownloadResultReceiver constructor(
        private val aliveInfo: HomeEpisodeViewData.AliveInfo,
        private val fragment: ViewerManagerFragment,
        private val contentId: String,
        handler: Handler) : ResultReceiver(handler) {
    /**
     * Only resultCode decides the branch; resultData is never read.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == Activity.RESULT_OK) {
            // The alive file is sent as a one-file set, with height and width zero.
            val images = listOf(
                DownloadInfo.Media.ImageFile(height = 0,
                    url = aliveInfo.aliveFileUrl ?: "",
                    width = 0)
            )
            fragment.vm.sendIntent(
                ViewerManagerIntent.AliveDownloadStart(
                    EpisodeDownloader.DownloaderInfo(
                        contentId = contentId.toLong(),
                        episodeId = aliveInfo.id,
                        totalSize = aliveInfo.fileSize,
                        contentTitle = aliveInfo.title,
                        episodeTitle = aliveInfo.title,
                        mediaFiles = images,
                        contentThumbnailUrl = aliveInfo.contentThumbnailUrl,
                        episodeThumbnailUrl = aliveInfo.gifImageUrl,
                        dataSourceKey = aliveInfo.dataSourceKey,
                        fileVersion = aliveInfo.fileVersion,
                        isAliveContent = true
                    )
                )
            )
        } else {
            // The stop intent uses the content id carried inside aliveInfo, not the constructor's
            // contentId string.
            fragment.vm.sendIntent(
                ViewerManagerIntent.AliveDownloadStop(
                    aliveInfo.contentId.toString(),
                    aliveInfo.id
                )
            )
            // The stop intent is sent before leaving, so the view model gets it while the fragment
            // is still attached.
            fragment.onBackPressed()
        }
    }
}

/*
 * Defines the closed set of requests a viewer manager accepts as ViewIntent values: loading an
 * episode and its neighbours, reloading after ticket use or a viewer-type change, switching and
 * syncing run mode, and downloading, refreshing and sharing alive content. Because the class is
 * sealed, a when over its cases can be checked for exhaustiveness, so a new case makes every such
 * when handle it.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager

import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class ViewerManagerIntent : ViewIntent {
    /**
     * forceUpdate defaults to false here, while the next and previous episode loads default it to
     * true.
     */
    data class DataLoad(val episodeId: Long, val forceUpdate: Boolean = false) : ViewerManagerIntent()
    data class DataLoadNextEpisode(
        val episodeId: Long,
        val loadNext : Boolean = true,
        val forceUpdate : Boolean = true,
        val readAgain: Boolean = false,
        val checkedAdult: Boolean = false
    ) : ViewerManagerIntent()
    /**
     * Same fields as DataLoadNextEpisode; only the loadNext default differs, false here and true
     * there.
     */
    data class DataLoadPrevEpisode(
        val episodeId: Long,
        val loadNext : Boolean = false,
        val forceUpdate : Boolean = true,
        val readAgain: Boolean = false,
        val checkedAdult: Boolean = false
    ) : ViewerManagerIntent()
    data class DataLoadAfterUseTicket(val passRequestData: PassModel.PassRequestData) : ViewerManagerIntent()
    /**
     * viewerTicketType is nullable and is null unless the caller passes one.
     */
    data class DataLoadForReserved(val episodeId: Long, val passAction: PassAction, val viewerTicketType: ViewerTicketType? = null, val readAgain: Boolean = false) : ViewerManagerIntent()
    data class DataLoadViewerTypeChanged(
        val episodeId: Long,
        val currentViewerType: ViewerType
    ) : ViewerManagerIntent()
    /**
     * Both visible positions default to 0 when the caller omits them.
     */
    data class RunModeChange(
        val episodeId: Long,
        val contentId: Long,
        val enableRunMode: Boolean,
        val firstVisiblePosition: Int = 0,
        val lastVisiblePosition: Int = 0,
        val isViewerTypeChanged: Boolean = false
    ) : ViewerManagerIntent()
    data class DataSyncForRunMode(
        val contentId: Long,
        val firstVisiblePosition: Int
    ) : ViewerManagerIntent()

    // alive
    data class DataLoadAliveFile(val contentId: Long, val episodeId: Long) : ViewerManagerIntent()
    /**
     * contentId is a String in the progress, stop and info intents, but a Long in
     * DataLoadAliveFile and ShareAlive.
     */
    data class AliveDownloadProgress(val contentId: String, val aliveDownloadStatus: AliveDownloadStatus) : ViewerManagerIntent()
    data class AliveDownloadStart(val downloaderInfo: EpisodeDownloader.DownloaderInfo) : ViewerManagerIntent()
    /**
     * aliveId defaults to 0 when only the content id is given.
     */
    data class AliveDownloadStop(val contentId: String, val aliveId: Long = 0) : ViewerManagerIntent()
    data class UpdateAliveInfo(val contentId: String) : ViewerManagerIntent()
    data class LoadAliveInfo(val contentId: String, val aliveId: Long) : ViewerManagerIntent()
    data class ShareAlive(val contentId: Long, val episodeId: Long) : ViewerManagerIntent()
    data class ShareEpisode(val episodeId: Long) : ViewerManagerIntent()
}

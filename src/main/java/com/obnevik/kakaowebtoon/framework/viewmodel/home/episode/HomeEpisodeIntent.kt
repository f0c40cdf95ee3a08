/*
 * Defines the closed set of requests the home episode screen can send: loading the episode list,
 * switching its layout, showing alive info, driving per-episode downloads and registering a
 * device. Because the class is sealed, a when over HomeEpisodeIntent can cover every case without
 * an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.episode

import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeEpisodeIntent : ViewIntent {

    /**
     * forceLoad defaults to true, so a caller gets a forced load unless it passes false.
     */
    data class LoadEpisodeListData(val forceLoad: Boolean = true, val contentId: String) :
        HomeEpisodeIntent()

    /**
     * Same load request plus isClickSortButton, which stays false unless the caller sets it.
     */
    data class LoadEpisodeListDataForSort(
        val forceLoad: Boolean = true,
        val contentId: String,
        val isClickSortButton: Boolean = false
    ) : HomeEpisodeIntent()

    data class AliveShow(val aliveInfo: HomeEpisodeViewData.AliveInfo) : HomeEpisodeIntent()

    /**
     * Given only contentId, this asks for the Grid layout with a toast.
     */
    data class ChangeEpisodeShowType(
        val contentId: String,
        val showType: HomeEpisodeShowType = HomeEpisodeShowType.Grid,
        val isShowToast: Boolean = true
    ) : HomeEpisodeIntent()

    data class DownloadStart(
        val webtoonId: String,
        val data: HomeEpisodeViewData.EpisodeInfo,
        val contentTitle: String
    ) : HomeEpisodeIntent()

    data class DownloadReady(
        val webtoonId: String,
        val data: HomeEpisodeViewData.EpisodeInfo
    ) : HomeEpisodeIntent()

    data class DownloadStop(
        val webtoonId: String,
        val data: HomeEpisodeViewData.EpisodeInfo
    ) : HomeEpisodeIntent()

    /**
     * Progress and completion identify the episode by dataSourceKey rather than by an EpisodeInfo,
     * and nothing here limits progress to a range.
     */
    data class DownloadProgress(
        val contentId: String,
        val dataSourceKey: String,
        val progress: Int
    ) : HomeEpisodeIntent()

    data class DownloadComplete(
        val contentId: String,
        val dataSourceKey: String,
        val episodeId: Long
    ) : HomeEpisodeIntent()

    data class DownloadFail(
        val contentId: String,
        val episodeInfo: HomeEpisodeViewData.EpisodeInfo
    ) : HomeEpisodeIntent()

    data class DownloadReset(
        val webtoonId: String,
        val data: HomeEpisodeViewData.EpisodeInfo
    ) : HomeEpisodeIntent()

    data class DownloadClick(val episodeInfo: HomeEpisodeViewData.EpisodeInfo) : HomeEpisodeIntent()

    data class RegisterDevice(
        val deviceId: String,
        val deviceName: String,
        val os: String,
        val data: HomeEpisodeViewData.EpisodeInfo
    ) : HomeEpisodeIntent()

}

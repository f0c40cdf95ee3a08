/*
 * Reflects an episode download event in the fragment: a failed download shows a network or
 * file-processing error popup and dismisses any open download sheet, while any other status passes
 * the progress to that sheet.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.app.popup.AliveDownloadBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus

class EpisodeDownloadUpdate(private val value: Any?, private val fragment: ViewerManagerFragment) {
    fun update(): Unit {
        // The cast throws for null or any other event type, so callers must pass only episode
        // download events.
        val event = value as KWEvent.EpisodeDownloadEvent

        // The sheet is looked up by tag each time, so it may be absent or another fragment type,
        // hence the type checks below.
        val dialog = fragment.childFragmentManager.findFragmentByTag("AliveDownloadBottomSheetDialogFragment")
        when (event.episodeDownloadStatus) {
            EpisodeDownloadStatus.DOWNLOAD_FAILED -> {
                if (event.isNetworkError) {
                    fragment.showAliveNetworkErrorPopup()
                } else {
                    fragment.showAliveFileProcessErrorPopup()
                }
                if (dialog is AliveDownloadBottomSheetDialogFragment) {
                    dialog.dismiss()
                }
            }
            else -> {
                if (dialog != null && dialog is AliveDownloadBottomSheetDialogFragment) {
                    dialog.passEpisodeDownloadProgress(event.progress)
                }
            }
        }
    }
}

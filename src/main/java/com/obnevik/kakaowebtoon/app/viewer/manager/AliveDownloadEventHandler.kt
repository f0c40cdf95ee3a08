/*
 * Handles alive-download events only for the fragment's current alive content. The status first
 * goes to the alive-download bottom sheet, if one is shown, and then the view model gets intents.
 * COMPLETED reloads the alive file for the current episode and updates the alive info, while any
 * other status is sent as progress.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.app.popup.AliveDownloadBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun handleAliveDownloadEvent(
    dispatcher: CoroutineDispatcher?,
    item: Any,
    fragment: ViewerManagerFragment
) {
    // Without a dispatcher the event is handled on the collecting coroutine's context
    if (dispatcher == null) {
        onAliveDownloadEvent(item, fragment)
    } else {
        withContext(dispatcher) {
            onAliveDownloadEvent(item, fragment)
        }
    }
}

private fun onAliveDownloadEvent(item: Any, fragment: ViewerManagerFragment) {
    // Throws ClassCastException for any item that is not a KWEvent.AliveDownloadEvent.
    val event = item as KWEvent.AliveDownloadEvent
    // Ids are compared by their string forms, so ids of different types with equal text still
    // match; events for other content are ignored.
    if (fragment.aliveContentId.toString() == event.contentId.toString()) {
        fragment.childFragmentManager.findFragmentByTag(
            "AliveDownloadBottomSheetDialogFragment"
        ).run {
            // findFragmentByTag returns null when no fragment has that tag, and null fails this
            // check, so no status is passed.
            if (this is AliveDownloadBottomSheetDialogFragment) {
                passAliveDownloadStatus(event.aliveDownloadStatus)
            }
        }
        if (event.aliveDownloadStatus == AliveDownloadStatus.COMPLETED) {
            fragment.vm.sendIntent(
                ViewerManagerIntent.DataLoadAliveFile(
                    fragment.aliveContentId,
                    fragment.currentEpisodeId
                )
            )
            fragment.vm.sendIntent(
                ViewerManagerIntent.UpdateAliveInfo(fragment.aliveContentId.toString())
            )
        } else {
            fragment.vm.sendIntent(
                ViewerManagerIntent.AliveDownloadProgress(
                    fragment.aliveContentId.toString(),
                    event.aliveDownloadStatus
                )
            )
        }
    }
}

/*
 * Handles the answer to the allow-mobile-network dialog. On agreement it turns off the matching
 * Wi-Fi-only preference, then sends the same action, content and episode to the pass view model as
 * CheckForViewer.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassIntent

internal class ShowAllowMobileNetworkDialogAction(
    private val passAction: PassAction,
    private val fragment: HomeEpisodeFragment,
    private val contentId: Long,
    private val episodeId: Long
) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        // Declining changes no preference and sends nothing.
        if (!agree) {
            return
        }

        // Only download actions clear wifiDownload, and every other action clears wifiView.
        if (passAction is PassAction.HomeEpisodeDownload) {
            fragment.pref.wifiDownload = false
        } else {
            fragment.pref.wifiView = false
        }

        fragment.passViewModel.sendIntent(
            PassIntent.CheckForViewer(passAction, contentId, episodeId)
        )
    }
}

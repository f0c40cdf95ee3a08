/*
 * Click callback that sets isShowBackgroundDownloadPopup to true, then has the fragment request
 * battery-optimization ignoring.
 */
package com.obnevik.kakaowebtoon.app.home.episode

internal class EpisodeDownloadClickAction(
    private val fragment: HomeEpisodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.pref.isShowBackgroundDownloadPopup = true
        fragment.requestBatteryOptimizationIgnore()
    }
}

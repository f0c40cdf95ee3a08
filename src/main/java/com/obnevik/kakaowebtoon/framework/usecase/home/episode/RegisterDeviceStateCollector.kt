/*
 * Serves as the downstream collector of a registered-device list and forwards one registration
 * state per list received. Only the first entry is checked: a match on either device id gives
 * UI_REGISTER_SUCCESS with the episode attached, a mismatch gives UI_REGISTER_FAIL with code 3000,
 * and an empty list gives code 3001.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * RegisterDevice 결과를 ViewState로 변환하여 emit
 */
class RegisterDeviceStateCollector(
    private val collector: FlowCollector<HomeEpisodeViewState>,
    private val deviceId: String,
    private val episodeInfo: HomeEpisodeViewData.EpisodeInfo,
) : FlowCollector<List<SettingsDeviceViewData>> {
    override suspend fun emit(value: List<SettingsDeviceViewData>) {
        // Entries after the first are ignored, so an id found only in a later entry still fails
        // with 3000.
        val state = value.firstOrNull()?.let { deviceInfo ->
            if (deviceId == deviceInfo.firstDeviceId || deviceId == deviceInfo.secondDeviceId) {
                HomeEpisodeViewState(
                    HomeEpisodeViewState.UiState.UI_REGISTER_SUCCESS,
                    episodeInfo = episodeInfo
                )
            } else {
                HomeEpisodeViewState(
                    HomeEpisodeViewState.UiState.UI_REGISTER_FAIL,
                    HomeEpisodeViewState.ErrorInfo(
                        3000,
                        "no matching device id with firstID or second id"
                    )
                )
            }
        } ?: HomeEpisodeViewState(
            HomeEpisodeViewState.UiState.UI_REGISTER_FAIL,
            HomeEpisodeViewState.ErrorInfo(3001, "no registered device id")
        )

        collector.emit(state)
    }
}

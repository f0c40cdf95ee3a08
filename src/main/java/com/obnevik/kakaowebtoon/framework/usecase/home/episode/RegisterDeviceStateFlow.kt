/*
 * Wraps an upstream registered-device flow so that collecting it yields view states. Each collect
 * call subscribes to the upstream with a new RegisterDeviceStateCollector bound to the caller's
 * collector, so every device list the upstream emits becomes exactly one registration state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the registered devices to a device registration result state.
 */
class RegisterDeviceStateFlow(
    private val upstream: Flow<List<SettingsDeviceViewData>>,
    private val deviceId: String,
    private val episodeInfo: HomeEpisodeViewData.EpisodeInfo,
) : Flow<HomeEpisodeViewState> {
    override suspend fun collect(collector: FlowCollector<HomeEpisodeViewState>) {
        upstream.collect(RegisterDeviceStateCollector(collector, deviceId, episodeInfo))
    }
}

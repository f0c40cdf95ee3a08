/*
 * Reports a device registration failure to a view-state collector by emitting one UI_REGISTER_FAIL
 * state that carries the throwable's error code and message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.FlowCollector

/**
 * 디바이스 등록 에러 핸들링
 */
internal class RegisterDeviceErrorHandler {
    suspend fun emitError(collector: FlowCollector<HomeEpisodeViewState>, e: Throwable) {
        val state = HomeEpisodeViewState(
            HomeEpisodeViewState.UiState.UI_REGISTER_FAIL,
            HomeEpisodeViewState.ErrorInfo(getErrorCode(e), e.message ?: "error")
        )
        collector.emit(state)
    }
}

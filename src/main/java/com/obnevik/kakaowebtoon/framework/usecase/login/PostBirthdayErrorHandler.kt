/*
 * Converts a birthday-post failure into a single failure view state on the collector, keeping the
 * throwable's message as error info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

class PostBirthdayErrorHandler {
    suspend operator fun invoke(it: FlowCollector<VerificationViewState>, e: Throwable) {
        // The message may be null; ErrorInfo receives it unchanged.
        it.emit(VerificationViewState(UiState.UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_FAILURE, ErrorInfo(errorMessage = e.message)))
    }
}

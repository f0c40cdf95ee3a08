/*
 * Emits one loading view state onto the given collector; invoke has no operator modifier, so
 * callers must call it by name.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

class PostBirthdayLoadingEmitter {
    suspend fun invoke(it: FlowCollector<VerificationViewState>) {
        it.emit(VerificationViewState(UiState.UI_DATA_LOADING))
    }
}

/*
 * Maps every Long from the source to the same success state for the global adult check. The number
 * itself is dropped, so only the arrival of a value matters.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_SUCCESS
import kotlinx.coroutines.flow.FlowCollector

class ContentIdAdultCheckMappedCollector(
    private val downstream: FlowCollector<VerificationViewState>
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val uiState = VerificationViewState(
            UI_DATA_VERIFY_GLOBAL_ADULT_SUCCESS
        )
        downstream.emit(uiState)
    }
}

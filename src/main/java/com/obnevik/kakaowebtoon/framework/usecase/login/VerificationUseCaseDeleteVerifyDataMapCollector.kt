/*
 * Maps each deletion result string to one view state and passes it on to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.FlowCollector

class VerificationUseCaseDeleteVerifyDataMapCollector(
    private val collector: FlowCollector<VerificationViewState>
) : FlowCollector<String> {

    /**
     * Only the exact string "SUCCESS" maps to success; any other value, including an empty or
     * lowercase string, becomes a failure.
     */
    override suspend fun emit(value: String) {
        collector.emit(
            VerificationViewState(
                uiState = when (value) {
                    "SUCCESS" -> VerificationViewState.UiState.UI_DATA_VERIFY_DELETE_SUCCESS
                    else -> VerificationViewState.UiState.UI_DATA_VERIFY_DELETE_FAILURE
                }
            )
        )
    }
}

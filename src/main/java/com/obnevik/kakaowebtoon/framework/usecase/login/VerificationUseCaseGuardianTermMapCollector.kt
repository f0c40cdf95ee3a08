/*
 * Converts each list received from the source into a guardian-term view state and forwards it to
 * the wrapped collector, one state per list.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.FlowCollector

class VerificationUseCaseGuardianTermMapCollector(
    private val collector: FlowCollector<VerificationViewState>
) : FlowCollector<List<Any>> {

    /**
     * The elements are treated as GuardianTermViewData, and an empty list passes through as empty
     * term data.
     */
    override suspend fun emit(value: List<Any>) {
        collector.emit(
            VerificationViewState(
                uiState = VerificationViewState.UiState.UI_DATA_CHANGED_GUARDIAN_TERM,
                guardianTermData = value as List<GuardianTermViewData>
            )
        )
    }
}

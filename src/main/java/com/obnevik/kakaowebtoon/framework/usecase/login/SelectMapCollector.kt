/*
 * Lets a view-state collector receive guardian term lists, turning each list into a term-selected
 * state with a Next-enabled flag.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

class SelectMapCollector(private val collector: FlowCollector<VerificationViewState>) : FlowCollector<List<GuardianTermViewData>> {
    override suspend fun emit(value: List<GuardianTermViewData>) {
        val guardianList = value.filterIsInstance<GuardianTermViewData.Term>()
        // Next is enabled when no required Term is unselected, so an empty list, or one with no
        // Term entries, gives true.
        collector.emit(VerificationViewState(UiState.UI_DATA_GUARDIAN_TERM_SELECTED, guardianTermData = value, guardianTermEnabledNext = guardianList.find { it.required && it.isSelected.not() } == null))
    }
}

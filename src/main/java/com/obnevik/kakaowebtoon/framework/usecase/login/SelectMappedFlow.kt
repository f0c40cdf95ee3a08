/*
 * Exposes a flow of guardian term lists as a flow of view states by routing each list through
 * SelectMapCollector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectMappedFlow(private val flow: Flow<List<GuardianTermViewData>>) : Flow<VerificationViewState> {
    override suspend fun collect(collector: FlowCollector<VerificationViewState>) {
        // Each collect call collects the source flow again.
        flow.collect(SelectMapCollector(collector))
    }
}

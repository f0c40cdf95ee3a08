/*
 * Presents a flow of raw lists as a flow of verification view states by mapping each list through
 * the guardian term collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerificationUseCaseGuardianTermMapFlow(
    private val flow: Flow<List<Any>>
) : Flow<VerificationViewState> {

    /**
     * Each call to collect gets its own mapping collector over the source flow.
     */
    override suspend fun collect(collector: FlowCollector<VerificationViewState>) =
        flow.collect(
            collector = VerificationUseCaseGuardianTermMapCollector(
                collector = collector
            )
        )
}

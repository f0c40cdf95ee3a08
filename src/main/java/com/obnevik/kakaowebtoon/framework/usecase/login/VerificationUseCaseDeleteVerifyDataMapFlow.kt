/*
 * Wraps a string result flow so that collecting it yields verification view states instead;
 * nothing runs until collect is called.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerificationUseCaseDeleteVerifyDataMapFlow(
    private val flow: Flow<String>
) : Flow<VerificationViewState> {

    /**
     * Each collection re-collects the source flow through a fresh mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<VerificationViewState>) =
        flow.collect(
            collector = VerificationUseCaseDeleteVerifyDataMapCollector(
                collector = collector
            )
        )
}

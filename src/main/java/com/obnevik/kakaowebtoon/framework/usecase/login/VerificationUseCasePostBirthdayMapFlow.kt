/*
 * Wraps a flow of identity results so that collecting it yields birthday-verification view states,
 * each tagged with the birthday given at construction.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerificationUseCasePostBirthdayMapFlow(
    private val flow: Flow<LoginManager.IdentityResultType>,
    private val birthday: String
) : Flow<VerificationViewState> {

    /**
     * Every collect call builds a new mapping collector and hands it both the downstream collector
     * and the stored birthday.
     */
    override suspend fun collect(collector: FlowCollector<VerificationViewState>) =
        flow.collect(
            collector = VerificationUseCasePostBirthdayMapCollector(
                collector = collector,
                birthday = birthday
            )
        )
}

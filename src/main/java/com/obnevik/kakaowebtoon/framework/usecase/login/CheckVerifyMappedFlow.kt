/*
 * Wraps a flow of identity results so that collecting it yields view states. Nothing runs until
 * collect is called, and each collection re-collects the source through a fresh
 * CheckVerifyMappedCollector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckVerifyMappedFlow(
    private val source: Flow<LoginManager.IdentityResultType>
) : Flow<VerificationViewState> {
    override suspend fun collect(collector: FlowCollector<VerificationViewState>) {
        source.collect(
            CheckVerifyMappedCollector(collector)
        )
    }
}

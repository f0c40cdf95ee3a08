/*
 * Converts identity results from LoginManager into view states. Each result received is translated
 * and passed straight on to the wrapped downstream collector, so nothing is buffered or kept
 * between calls.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState.UI_DATA_VERIFY_NEED
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState.UI_DATA_VERIFY_RESULT
import kotlinx.coroutines.flow.FlowCollector

class CheckVerifyMappedCollector(
    private val downstream: FlowCollector<VerificationViewState>
) : FlowCollector<LoginManager.IdentityResultType> {
    override suspend fun emit(value: LoginManager.IdentityResultType) {
        // NEED_VERIFICATION becomes a bare prompt state; any other result value is forwarded
        // inside UI_DATA_VERIFY_RESULT, with the value kept in identityResult.
        val uiState = if (value == LoginManager.IdentityResultType.NEED_VERIFICATION) {
            VerificationViewState(UI_DATA_VERIFY_NEED)
        } else {
            VerificationViewState(
                UI_DATA_VERIFY_RESULT,
                identityResult = value
            )
        }
        downstream.emit(uiState)
    }
}

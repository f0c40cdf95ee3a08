/*
 * Turns each identity result from posting a birthday into one view state that also carries the
 * submitted birthday, then forwards it to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.FlowCollector

class VerificationUseCasePostBirthdayMapCollector(
    private val collector: FlowCollector<VerificationViewState>,
    private val birthday: String
) : FlowCollector<LoginManager.IdentityResultType> {

    override suspend fun emit(value: LoginManager.IdentityResultType) {
        collector.emit(
            VerificationViewState(
                uiState = when (value) {
                    // Only ADULT counts as success; every other identity result type is reported
                    // as not adult, and the same birthday string is attached either way.
                    LoginManager.IdentityResultType.ADULT -> VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_SUCCESS
                    else -> VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_FAILURE_NOT_ADULT
                },
                selectedBirthday = birthday
            )
        )
    }
}

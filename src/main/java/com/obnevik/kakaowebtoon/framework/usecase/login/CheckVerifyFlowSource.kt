/*
 * Builds the stream of verification states by asking LoginManager's shared instance to verify
 * adult content. It then wraps the converted result in CheckVerifyMappedFlow, which maps each
 * identity result to a view state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.LoginViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow

suspend fun checkVerifyFlowSource(
    verifyType: List<LoginViewData>
): Flow<VerificationViewState> =
    LoginManager.getInstance().verifyAdultContentGlobalPassToSingle().toFlow()
        .let {
            CheckVerifyMappedFlow(it)
        }

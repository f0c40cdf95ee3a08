/*
 * Routes each login intent to a use-case call that returns a Flow, and folds each new state into
 * the previous one. The overrides take the base intent and state types and cast them to the login
 * types before delegating to the typed overloads, so any other intent or state type throws
 * ClassCastException.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.login

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.login.LoginUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

import kotlinx.coroutines.flow.Flow

class LoginViewModel : BaseFlowViewModel() {

    private val useCase : LoginUseCase by KoinHelper.inject(LoginUseCase::class.java)

    override suspend fun processUseCase(intent: ViewIntent): Flow<Any> =
        processUseCase(intent as LoginIntent)

    /**
     * uiState, errorInfo and clickedViewIdFromGlobalLogin always take the new value, while
     * nullable fields fall back to the old one. The two flags stay true once set, because they are
     * combined with OR. For example, if prev.region is set and next.region is null, prev.region is
     * kept.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState =
        scanData(prev as LoginViewState, next as LoginViewState)

    /**
     * The when is exhaustive over the sealed class, so adding a LoginIntent variant fails
     * compilation until a branch is added here.
     */
    protected suspend fun processUseCase(intent: LoginIntent): Flow<Any> = when (intent) {
        is LoginIntent.LoadData -> useCase.loadLoginUser(intent.forceLoad)
        is LoginIntent.Login -> useCase.login(intent.loginMethod, intent.oauthToken)
        is LoginIntent.LoginNext -> useCase.loginNext(intent.params, intent.forceNext)
        is LoginIntent.CheckNetwork -> useCase.checkNetwork()
        is LoginIntent.CheckNetworkForLogin -> useCase.checkNetworkForLogin(intent.isClickedSecondButton)
        is LoginIntent.CheckNetworkForGlobalLogin -> useCase.checkNetworkForGlobalLogin(intent.loginMethodValue, intent.viewId)
    }

    // Merges the new state into the previous one, keeping earlier values where the new state has none.
    protected fun scanData(prev: LoginViewState, next: LoginViewState): LoginViewState =
        prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            nextData = next.nextData ?: prev.nextData,
            identityResult = next.identityResult ?: prev.identityResult,
            isSignUp = next.isSignUp || prev.isSignUp,
            verificationSessionId = next.verificationSessionId ?: prev.verificationSessionId,
            region = next.region ?: prev.region,
            isClickedSecondButton = next.isClickedSecondButton || prev.isClickedSecondButton,
            loginMethodValueFromGlobalLogin = next.loginMethodValueFromGlobalLogin
                ?: prev.loginMethodValueFromGlobalLogin,
            clickedViewIdFromGlobalLogin = next.clickedViewIdFromGlobalLogin
        )
}

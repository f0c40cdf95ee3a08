/*
 * Turns an account-deletion intent into a flow of view states from the injected use case. It also
 * merges each new state into the previous one, so loaded data survives later states that carry
 * none.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.account

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.AccountDeleteUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class AccountDeleteViewModel : BaseFlowViewModel() {
    var point = 0

    private val useCase by KoinHelper.inject(AccountDeleteUseCase::class.java)

    /**
     * Casts any incoming ViewIntent to AccountDeleteIntent, so passing an intent of another type
     * throws ClassCastException.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as AccountDeleteIntent)
    protected suspend fun processUseCase(intent: AccountDeleteIntent): Flow<AccountDeleteViewState> {
        return when (intent) {
            is AccountDeleteIntent.UserDelete -> useCase.deleteUser()
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as AccountDeleteViewState, next as AccountDeleteViewState)
    protected fun scanData(prev: AccountDeleteViewState, next: AccountDeleteViewState): AccountDeleteViewState {
        // uiState and errorInfo always follow the newest state, so a cleared error stays cleared;
        // data falls back to the previous value when the new state has none, e.g. a loading state
        // with null data keeps the earlier data.
        return prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data
        )
    }
}

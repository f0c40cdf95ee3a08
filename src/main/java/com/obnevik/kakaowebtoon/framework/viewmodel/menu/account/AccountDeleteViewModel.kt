package com.obnevik.kakaowebtoon.framework.viewmodel.menu.account

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.AccountDeleteUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow

class AccountDeleteViewModel : BaseFlowViewModel<AccountDeleteViewState, AccountDeleteIntent>() {
    var point = 0

    private val useCase by KoinHelper.inject(AccountDeleteUseCase::class.java)

    override suspend fun processUseCase(intent: AccountDeleteIntent): Flow<AccountDeleteViewState> {
        return when (intent) {
            is AccountDeleteIntent.UserDelete -> useCase.deleteUser()
        }
    }

    /**
     * Each emission replaces uiState and errorInfo outright, so a later success clears an earlier
     * error. data falls back to the previous value only when next carries null.
     */
    override fun scanData(prev: AccountDeleteViewState, next: AccountDeleteViewState): AccountDeleteViewState {
        return prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data
        )
    }
}

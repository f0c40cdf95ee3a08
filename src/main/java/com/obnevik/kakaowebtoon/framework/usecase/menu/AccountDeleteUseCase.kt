/*
 * Maps a user-delete call from the login repository into account-delete view states: loading, then
 * data-changed for each result, or a failure carrying the error's code and type.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.account.AccountDeleteViewState
import com.obnevik.kakaowebtoon.util.exception.errorCode
import com.obnevik.kakaowebtoon.util.exception.errorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class AccountDeleteUseCase(private val loginRepo: LoginRepository) :
    BaseUseCase() {

    /**
     * On collection, onStart emits the loading state before any upstream value or error reaches
     * the collector.
     */
    fun deleteUser(): Flow<AccountDeleteViewState> {
        return loginRepo.callUserDelete().toFlow().map {
                AccountDeleteViewState(AccountDeleteViewState.UiState.UI_DATA_CHANGED)
        }.catch {
            emit(AccountDeleteViewState(AccountDeleteViewState.UiState.UI_DATA_LOAD_FAILURE, AccountDeleteViewState.ErrorInfo(it.errorCode, it.errorType)))
        }.onStart {
                emit(AccountDeleteViewState(AccountDeleteViewState.UiState.UI_DATA_LOADING))
        }
    }
}

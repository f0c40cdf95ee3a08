/*
 * Turns a raffle load request into a stream of view states: a need-login state when no user is
 * logged in, otherwise a loading state followed by either the loaded data or a failure carrying
 * the error code, type and message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.event.RaffleRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.event.RaffleViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.event.RaffleViewState.UiState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import io.reactivex.Flowable

class RaffleUseCase(private val repo: RaffleRepository) : BaseUseCase() {

    fun loadRaffleData(reload: Boolean, sort: String?, cursor: String?): Flowable<RaffleViewState> {
        // The login check runs once when the method is called, not on subscription; a logged-out
        // caller gets only this single state and the repository is not asked.
        if (!LoginManager.getInstance().isLogin()) {
            return Flowable.just(RaffleViewState(UiState.UI_NEED_LOGIN))
        }
        // The repository takes cursor before sort, the reverse of this method's parameters. Errors
        // become a failure state, so subscribers receive it as a value rather than an error, and
        // startWith puts the loading state ahead of it.
        return repo.loadRaffleData(repo.getRepoKey(), reload, cursor, sort)
            .map { RaffleViewState(UiState.UI_DATA_CHANGED, data = it) }
            .onErrorReturn { error ->
                RaffleViewState(
                    UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = RaffleViewState.ErrorInfo(
                        error.getErrorCode(),
                        error.getErrorType(),
                        error.message ?: "error"
                    )
                )
            }
            .toFlowable()
            .startWith(RaffleViewState(UiState.UI_DATA_LOADING))
    }
}

/*
 * Turns the lottery reward repository's form load and form submission into streams of
 * LotteryRewardViewState for the screen. Each public method emits a loading state first. It then
 * emits one state built from the repository result, or a failure state carrying error details.
 * Errors are turned into states, so subscribers receive a failure state instead of an error.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRewardRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryRewardViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import io.reactivex.Flowable

class LotteryRewardUseCase(private val repo: LotteryRewardRepository) : BaseUseCase() {

    /**
     * Repository output is wrapped as UI_DATA_CHANGED. Any error becomes UI_DATA_LOAD_FAILURE with
     * code, type and message, where a null message becomes "error". Subscribers see
     * UI_DATA_LOADING before either.
     */
    fun getForm(
        refresh: Boolean,
        adminId: String?,
        campaignId: String?,
        rewardId: String?
    ): Flowable<LotteryRewardViewState> {
        // The key comes from the same repository and is passed straight back into its getForm
        // call.
        val repoKey = repo.getRepoKey()
        return repo.getForm(
            repoKey,
            refresh,
            adminId,
            campaignId,
            rewardId
        ).map { LotteryRewardViewState(LotteryRewardViewState.UiState.UI_DATA_CHANGED, data = it) }
            .onErrorReturn { e ->
                LotteryRewardViewState(
                    LotteryRewardViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = LotteryRewardViewState.ErrorInfo(
                        e.getErrorCode(), e.getErrorType(), e.message ?: "error"
                    )
                )
            }
            .toFlowable()
            .startWith(LotteryRewardViewState(LotteryRewardViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * The three lists are passed to the repository unchanged and in the same order. On success the
     * result value is dropped and only UI_POST_SUCCEED is emitted.
     */
    fun postForm(key: List<String>,name: List<String>, value: List<String>, presentId: String, id: String, rewardId: String): Flowable<LotteryRewardViewState>{
        return repo.postForm(key,name, value, presentId, id, rewardId)
            .map { LotteryRewardViewState(LotteryRewardViewState.UiState.UI_POST_SUCCEED) }
            .onErrorReturn { e ->
                LotteryRewardViewState(
                    LotteryRewardViewState.UiState.UI_POST_FAILURE,
                    errorInfo = LotteryRewardViewState.ErrorInfo(
                        e.getErrorCode(), errorMessage = e.message ?: "error"
                    )
                )
            }
            .toFlowable()
            .startWith(LotteryRewardViewState(LotteryRewardViewState.UiState.UI_DATA_LOADING))
    }
}

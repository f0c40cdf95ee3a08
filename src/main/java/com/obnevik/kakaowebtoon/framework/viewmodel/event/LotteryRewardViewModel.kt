/*
 * Turns lottery reward intents into a stream of view states. It calls the injected use case for
 * each intent and folds every emitted result into the state built so far.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.event.LotteryRewardUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import io.reactivex.Flowable

class LotteryRewardViewModel : BaseViewModel() {
    private val useCase: LotteryRewardUseCase by KoinHelper.inject(LotteryRewardUseCase::class.java)

    /**
     * The cast throws ClassCastException for any ViewIntent that is not a LotteryRewardIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as LotteryRewardIntent)

    protected fun processUseCase(intent: LotteryRewardIntent): Flowable<*> {

        // scan without a seed passes the first emission through unchanged. Each later one replaces
        // uiState and errorInfo. A null data keeps the previous list, so a loading state that
        // follows a two-row load still carries those two rows.
        return when (intent) {
            is LotteryRewardIntent.LoadForm -> useCase.getForm(
                intent.forceLoad, intent.luckyDrawId, intent.rewardId, intent.presentId
            )
            is LotteryRewardIntent.PostForm -> useCase.postForm(
                intent.key,
                intent.name,
                intent.value,
                intent.presentId,
                intent.id,
                intent.rewardId
            )
        }.scan { previousState: LotteryRewardViewState, lastResult: LotteryRewardViewState ->
            previousState.copy(
                uiState = lastResult.uiState,
                errorInfo = lastResult.errorInfo,
                data = if (lastResult.data == null) previousState.data else lastResult.data
            )
        }
    }
}

/*
 * Turns raffle intents into a stream of RaffleViewState. It calls the RaffleUseCase that
 * KoinHelper injects and folds each emission into a running state.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.event.RaffleUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class RaffleViewModel : BaseViewModel() {

    private val useCase: RaffleUseCase by KoinHelper.inject(RaffleUseCase::class.java)

    /**
     * The cast throws ClassCastException for any intent that is not a RaffleIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as RaffleIntent)
    protected fun processUseCase(intent: RaffleIntent): Flowable<RaffleViewState> {
        // scan passes the first state through unchanged and merges each later one: uiState and
        // errorInfo come from the new state, and data falls back to the previous list when the new
        // one is null.
        return when (intent) {
            is RaffleIntent.LoadData -> useCase.loadRaffleData(intent.forceLoad, intent.uId, intent.rewardId).scan { prev, next ->
                prev.copy(next.uiState, next.errorInfo, next.data ?: prev.data)
            }
        }
    }
}

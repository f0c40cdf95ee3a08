/*
 * Maps lottery intents to use case calls: loading draw data, loading a reward and the go-home
 * check. It accumulates their emissions into one stream of lottery view states, so the screen
 * always receives a full state rather than a partial result.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.event.LotteryUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import io.reactivex.Flowable

class LotteryViewModel : BaseViewModel() {
    private val useCase: LotteryUseCase by KoinHelper.inject(LotteryUseCase::class.java)

    /**
     * The cast throws ClassCastException for any ViewIntent that is not a LotteryIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as LotteryIntent)

    protected fun processUseCase(intent: LotteryIntent): Flowable<*> {

        // The first emission passes through as the seed. After that, only contentDataList survives
        // a null result. infoData, resultData, isAdult and contentId always come from the newest
        // emission, even when it holds null. So a GoHome result that carries no resultData
        // replaces the earlier reward result rather than keeping it.
        return when (intent) {
            is LotteryIntent.LoadData -> useCase.loadLotteryData(
                intent.forceLoad,
                intent.drawId,
                intent.rewardId,
                intent.luckydrawId
            )
            is LotteryIntent.LoadReward -> useCase.getRewardData(
                intent.drawId,
                intent.rewardId,
                intent.luckydrawId
            )
            is LotteryIntent.GoHome -> useCase.checkGoHome(
                intent.contentId, intent.adult, intent.backgroundColor
            )
        }.scan { previousState: LotteryViewState, lastResult: LotteryViewState ->

            previousState.copy(
                uiState = lastResult.uiState,
                errorInfo = lastResult.errorInfo,
                contentDataList = if (lastResult.contentDataList == null) previousState.contentDataList else lastResult.contentDataList,
                infoData = lastResult.infoData,
                resultData = lastResult.resultData,
                isAdult = lastResult.isAdult,
                contentId = lastResult.contentId
            )
        }
    }
}

/*
 * Sends ranking intents to the use case and merges each new state into the previous one. The
 * overrides taking ViewIntent and ViewState cast their arguments and hand them to typed overloads,
 * so an intent or state of another type fails the cast.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainRankingUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MainRankingViewModel : BaseFlowViewModel() {
    private val useCase: MainRankingUseCase by KoinHelper.inject()

    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainRankingIntent)
    /**
     * The when is exhaustive over the sealed class, so adding an intent subtype needs a branch
     * here.
     */
    protected suspend fun processUseCase(intent: MainRankingIntent) = when(intent) {
        is MainRankingIntent.LoadData -> useCase.loadMainRankingList(intent.forceLoad, intent.spanCount, intent.placement)
    }

    /**
     * Because data falls back to prev, emitting null never clears the list; only a non-null list,
     * even an empty one, replaces it.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MainRankingViewState, next as MainRankingViewState)
    // Keeps the previous list when the new state carries no data
    protected fun scanData(prev: MainRankingViewState, next: MainRankingViewState): MainRankingViewState = prev.copy(
        uiState = next.uiState,
        errorInfo = next.errorInfo,
        data = next.data ?: prev.data,
        isAdult = next.isAdult,
        position = next.position,
        contentId = next.contentId
    )
}

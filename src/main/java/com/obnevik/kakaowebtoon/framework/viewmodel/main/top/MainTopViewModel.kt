/*
 * Turns each MainTopIntent into a MainTopUseCase call and folds each new MainTopViewState into the
 * previous one. The ViewIntent and ViewState overrides cast down to the typed overloads below, and
 * the use case comes from a KoinHelper delegate.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.top

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainTopUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MainTopViewModel : BaseFlowViewModel() {
    private val useCase by KoinHelper.inject(MainTopUseCase::class.java)
    /**
     * Throws ClassCastException if any intent other than a MainTopIntent reaches this view model.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainTopIntent)
    protected suspend fun processUseCase(intent: MainTopIntent) = when (intent) {
        is MainTopIntent.LoadData -> {
            with(intent) {
                useCase.loadTopDatas(forceLoad, tag, spanCount)
            }
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MainTopViewState, next as MainTopViewState)
    /**
     * Every field except data comes from next, so a state whose data is null still keeps the old
     * list, but with the new itemCount.
     */
    protected fun scanData(prev: MainTopViewState, next: MainTopViewState): MainTopViewState {
        // Keep the previous list when the new state carries none
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            itemCount = next.itemCount
        )
    }
}

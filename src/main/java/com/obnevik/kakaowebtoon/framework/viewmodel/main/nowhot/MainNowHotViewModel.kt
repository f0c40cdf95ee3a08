/*
 * Turns now-hot intents into state flows from an injected use case, and merges each new state into
 * the previous one. processUseCase maps LoadData to the use case's flow, and scanData combines
 * consecutive states while keeping earlier data when a new state has none.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainNowHotUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MainNowHotViewModel : BaseFlowViewModel() {

    private val useCase: MainNowHotUseCase by KoinHelper.inject(MainNowHotUseCase::class.java)

    /**
     * The cast means any intent that is not a MainNowHotIntent throws ClassCastException here.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainNowHotIntent)
    protected fun processUseCase(intent: MainNowHotIntent): Flow<MainNowHotViewState> {
        return when (intent) {
            is MainNowHotIntent.LoadData -> useCase.loadNowHotDatas(intent.forceLoad, intent.tag)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MainNowHotViewState, next as MainNowHotViewState)
    protected fun scanData(prev: MainNowHotViewState, next: MainNowHotViewState): MainNowHotViewState {
        // Only data falls back to the previous value; itemCount is taken from next, so a state
        // built without it resets the count to 0.
        return prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data,
                itemCount = next.itemCount
        )
    }
}

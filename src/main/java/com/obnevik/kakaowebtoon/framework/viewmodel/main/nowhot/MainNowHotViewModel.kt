package com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainNowHotUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow

class MainNowHotViewModel : BaseFlowViewModel<MainNowHotIntent, MainNowHotViewState>() {

    private val useCase: MainNowHotUseCase by KoinHelper.inject(MainNowHotUseCase::class.java)

    /**
     * This is an exhaustive when over the sealed intent, so every new intent subclass must be
     * handled here.
     */
    override fun processUseCase(intent: MainNowHotIntent): Flow<MainNowHotViewState> {
        return when (intent) {
            is MainNowHotIntent.LoadData -> useCase.loadNowHotDatas(intent.forceLoad, intent.tag)
        }
    }

    /**
     * Merges each new state into the previous one. A null data keeps the last list, but errorInfo
     * and itemCount always take the new value, even null or 0.
     */
    override fun scanData(prev: MainNowHotViewState, next: MainNowHotViewState): MainNowHotViewState {
        return prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data,
                itemCount = next.itemCount
        )
    }
}

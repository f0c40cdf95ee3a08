/*
 * Turns home info intents into use case flows and folds each new state into the previous one:
 * processUseCase routes intents to HomeInfoUseCase, and scanData merges states.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.info

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.info.HomeInfoUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class HomeInfoViewModel : BaseFlowViewModel() {

    private val useCase: HomeInfoUseCase by KoinHelper.inject(HomeInfoUseCase::class.java)

    /**
     * Narrows the generic intent by cast, so an intent that is not a HomeInfoIntent throws
     * ClassCastException here.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeInfoIntent)
    protected suspend fun processUseCase(intent: HomeInfoIntent): Flow<Any> {
        return when (intent) {
            is HomeInfoIntent.LoadData -> useCase.loadHomeInfoTab(intent.forceLoad, intent.contentId)
            is HomeInfoIntent.LoadDataByShowFlag -> useCase.loadDataByShowFlag(intent.contentId)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as HomeInfoViewState, next as HomeInfoViewState)
    protected fun scanData(prev: HomeInfoViewState, next: HomeInfoViewState): HomeInfoViewState {
        // Only data, torosHashKey and impressionId fall back to prev when next holds null; every
        // other field takes next as is, so a null errorInfo clears an earlier error. Example: prev
        // data [a, b] with next data null gives [a, b].
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            torosHashKey = next.torosHashKey ?: prev.torosHashKey,
            impressionId = next.impressionId ?: prev.impressionId,
            position = next.position,
            isAdult = next.isAdult,
            backgroundColor = next.backgroundColor,
            contentId = next.contentId,
            backgroundImageUrl = next.backgroundImageUrl
        )
    }

}

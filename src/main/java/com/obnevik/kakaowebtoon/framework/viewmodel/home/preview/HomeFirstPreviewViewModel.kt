/*
 * Routes HomeFirstPreviewIntent values to HomeFirstPreviewUseCase calls and merges consecutive
 * HomeFirstPreviewViewState values. Each override casts the generic ViewIntent or ViewState to
 * this screen's type, then hands it to a typed overload that does the work.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.preview

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.preview.HomeFirstPreviewUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class HomeFirstPreviewViewModel : BaseFlowViewModel() {

    private val useCase: HomeFirstPreviewUseCase by KoinHelper.inject(HomeFirstPreviewUseCase::class.java)

    /**
     * A ViewIntent of any other type makes the cast throw ClassCastException; the result is
     * whatever the chosen use-case method returns.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeFirstPreviewIntent)
    /**
     * The when is an expression over a sealed class, so adding an intent subclass without a branch
     * here fails to compile.
     */
    protected suspend fun processUseCase(intent: HomeFirstPreviewIntent) = when(intent) {
        is HomeFirstPreviewIntent.LoadData -> useCase.loadFirstPreview(intent.contentId, intent.forceLoad)
        is HomeFirstPreviewIntent.LoadDataByShowFlag -> useCase.loadDataByShowFlag(intent.contentId)
        is HomeFirstPreviewIntent.SendFirstReadEpisode -> useCase.sendFirstReadEpisode(intent.episodeId, intent.contentId)
    }

    /**
     * Both states must be HomeFirstPreviewViewState. Every field except the list comes from next;
     * if prev holds 3 previews and next has a null list, the 3 are kept, while an empty list in
     * next replaces them.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as HomeFirstPreviewViewState, next as HomeFirstPreviewViewState)
    // Keeps the previous preview list when the new state carries none
    protected fun scanData(prev: HomeFirstPreviewViewState, next: HomeFirstPreviewViewState) = prev.copy(
        uiState = next.uiState,
        errorInfo = next.errorInfo,
        firstPreviewList = next.firstPreviewList ?: prev.firstPreviewList,
        episodeId = next.episodeId,
        passAction = next.passAction,
        passResult = next.passResult
    )
}

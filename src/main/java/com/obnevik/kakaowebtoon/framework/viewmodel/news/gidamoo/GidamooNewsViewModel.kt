/*
 * Maps Gidamoo news intents onto the injected use case's flows and merges each emitted state into
 * the previous one. processUseCase picks one use-case flow per intent, and scanData folds the new
 * state in, keeping earlier list data when the new state carries none. Both overrides cast to the
 * Gidamoo types, so they accept only GidamooNewsIntent and GidamooNewsViewState.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.news.GidamooNewsUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class GidamooNewsViewModel : BaseFlowViewModel() {
    private val useCase: GidamooNewsUseCase by KoinHelper.inject(GidamooNewsUseCase::class.java)

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as GidamooNewsViewState, next as GidamooNewsViewState)
    protected fun scanData(
        prev: GidamooNewsViewState,
        next: GidamooNewsViewState
    ) : GidamooNewsViewState {
        // uiState, errorInfo and selectedCount always take the new value, even when it is null.
        // Only data falls back, so a new state with a null list keeps the list already shown.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            selectedCount = next.selectedCount
        )
    }

    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as GidamooNewsIntent)
    protected fun processUseCase(intent: GidamooNewsIntent): Flow<GidamooNewsViewState> {
        return when (intent) {
            is GidamooNewsIntent.LoadData -> {
                // When isMoreLoad is set, the intent goes to paging with the three scroll counts,
                // and forceLoad is ignored on that branch.
                if (intent.isMoreLoad) {
                    useCase.loadMoreGidamooNewsList(intent.totalItemCount, intent.visibleItemCount, intent.firstVisibleItem)
                } else {
                    useCase.loadGidamooNewsList(intent.forceLoad)
                }
            }
            is GidamooNewsIntent.DeleteSelectedItem -> {
                useCase.deleteSelectedItems()
            }
            is GidamooNewsIntent.ShowDeletePopup -> {
                useCase.showDeletePopUp()
            }
            is GidamooNewsIntent.SelectAll -> {
                useCase.selectAll(intent.isSelectAll)
            }
            is GidamooNewsIntent.Select -> {
                useCase.select(intent.data)
            }
            is GidamooNewsIntent.CheckNetworkForLogin -> {
                useCase.checkNetworkForLogin()
            }
        }
    }
}

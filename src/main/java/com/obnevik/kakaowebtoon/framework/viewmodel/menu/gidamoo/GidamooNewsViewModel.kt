/*
 * Maps news-list screen intents to use-case calls and merges each new GidamooNewsViewState onto
 * the previous one. processUseCase picks one use-case method per intent. scanData folds a new
 * state into the prior one, so a state carrying no list keeps the list already shown.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.GidamooNewsUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class GidamooNewsViewModel : BaseFlowViewModel() {

    private val useCase by KoinHelper.inject(GidamooNewsUseCase::class.java)

    /**
     * The cast throws ClassCastException if any intent other than a GidamooNewsIntent reaches this
     * view model.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as GidamooNewsIntent)
    protected suspend fun processUseCase(intent: GidamooNewsIntent) = when (intent) {
        is GidamooNewsIntent.LoadData -> if (intent.isMoreLoad) {
            // 무한 스크롤시 추가 데이터 로드
            useCase.loadMoreGidamooNewsList(
                intent.totalItemCount,
                intent.visibleItemCount,
                intent.firstVisibleItem
            )
        } else {
            // This is the non-scrolling load, and forceLoad is passed straight through.
            useCase.loadGidamooNewsList(intent.forceLoad)
        }
        is GidamooNewsIntent.LoadTotalData -> useCase.loadTotalGidamooNewsList(intent.limit)
        is GidamooNewsIntent.DeleteSelectedItem -> useCase.deleteSelectedItems()
        is GidamooNewsIntent.ShowDeletePopup -> useCase.showDeletePopUp()
        is GidamooNewsIntent.SelectAll -> useCase.selectAll(intent.isSelectAll)
        is GidamooNewsIntent.Select -> useCase.select(intent.data)
        is GidamooNewsIntent.CheckNetworkForLogin -> useCase.checkNetworkForLogin()
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as GidamooNewsViewState, next as GidamooNewsViewState)
    /**
     * uiState, errorInfo and selectedCount always come from next, so a next state without an error
     * clears the old one, while a null data falls back to prev. Example: prev holds 3 items, and
     * next is UI_DATA_SELECTED with null data and selectedCount 2. The result holds those 3 items
     * and a count of 2.
     */
    protected fun scanData(prev: GidamooNewsViewState, next: GidamooNewsViewState) =
        prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            selectedCount = next.selectedCount
        )

}

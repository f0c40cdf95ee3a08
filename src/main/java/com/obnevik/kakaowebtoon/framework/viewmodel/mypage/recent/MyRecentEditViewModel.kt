/*
 * Turns MyRecentEditIntent values into MyRecentEditUseCase calls and folds each new
 * MyRecentEditViewState into the previous one. The base class's untyped processUseCase and
 * scanData are overridden only to cast to the edit-specific types and hand off to typed overloads,
 * so any other intent or state type fails with ClassCastException.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyRecentEditUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MyRecentEditViewModel(private val stateHandle: SavedStateHandle) : BaseFlowViewModel() {
    private val useCase: MyRecentEditUseCase by KoinHelper.inject(MyRecentEditUseCase::class.java)

    override suspend fun processUseCase(intent: ViewIntent): Any? {
        return processUseCase(intent as MyRecentEditIntent)
    }

    protected suspend fun processUseCase(intent: MyRecentEditIntent): Any? {
        // The when covers every subtype of the sealed intent class, so adding an intent subtype
        // requires a new branch here.
        return when(intent) {
            is MyRecentEditIntent.LoadDetailData -> {
                useCase.loadMyRecentEditList(intent.forceLoad)
            }

            is MyRecentEditIntent.Select -> {
                useCase.select(intent.contentId)
            }

            is MyRecentEditIntent.SelectAll -> {
                useCase.selectAll(intent.isSelectAll)
            }

            is MyRecentEditIntent.ShowDeletePopup -> {
                // Showing the delete popup only asks the use case for the current selection count.
                useCase.getSelectCount()
            }

            is MyRecentEditIntent.DeleteSelectedItem -> {
                useCase.deleteSelectedItems()
            }
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState {
        return scanData(prev as MyRecentEditViewState, next as MyRecentEditViewState)
    }

    protected fun scanData(prev: MyRecentEditViewState, next: MyRecentEditViewState): MyRecentEditViewState {
        // uiState, errorInfo and selectedCount always come from next, so a null errorInfo clears
        // an earlier error. data keeps the previous list when next carries null, so a selection
        // update without a list leaves the shown list in place.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            selectedCount = next.selectedCount,
            data = next.data ?: prev.data
        )
    }
}

/*
 * Turns collection-screen intents into a stream of view states: the incoming ViewIntent is
 * narrowed, routed to one call on the injected use case, and the resulting Flowable is folded with
 * scan so each emission builds on the previous one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyCollectionUseCase
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MyCollectionViewModel : BaseViewModel() {
    private val useCase: MyCollectionUseCase by KoinHelper.inject()

    /**
     * A ViewIntent that is not a MyCollectionIntent fails this cast with a ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyCollectionIntent)
    /**
     * scan passes the first state through unchanged; if state A with a list is followed by state B
     * with null data, the second emission has B's uiState and errorInfo with A's list, and any
     * fields not named in copy keep A's values.
     */
    protected fun processUseCase(intent: MyCollectionIntent): Flowable<MyCollectionViewState> {
        // Because this when is an expression over a sealed class, a new MyCollectionIntent
        // subclass without a branch here will not compile.
        val result = when (intent) {
            is MyCollectionIntent.LoadData -> useCase.loadMyCollectionList(intent.forceLoad, intent.isMoreLoad)
            is MyCollectionIntent.LoadContentLocalData -> useCase.loadContentLocalList()
            is MyCollectionIntent.DeleteSelectedItem -> useCase.deleteSelectedItems()
            is MyCollectionIntent.SelectAll -> useCase.selectAll(intent.isSelectAll)
            is MyCollectionIntent.Select -> useCase.select(intent.data)
            is MyCollectionIntent.ShowDeletePopup -> useCase.getSelectCount()
            is MyCollectionIntent.DetailListOpen -> useCase.detailListOpen(intent.data)
            is MyCollectionIntent.HomeStart -> useCase.homeStart(intent.data, intent.position)
        }

        // Merge each new state into the previous one, keeping the old list when the new state carries none
        return result.scan { viewState, newViewState ->
            viewState.copy(
                    uiState = newViewState.uiState,
                    errorInfo= newViewState.errorInfo,
                    data = newViewState.data ?: viewState.data,
                    itemCount = newViewState.itemCount,
                    clickPosition = newViewState.clickPosition
            )
        }
    }
}

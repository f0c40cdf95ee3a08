/*
 * Turns each MyPurchasedIntent into a flow of MyPurchasedViewState by handing it to the matching
 * MyPurchasedUseCase call, then folds every emitted state into the previous one through scanData.
 * The generic overrides take ViewIntent and ViewState and cast them to this screen's types before
 * doing any work. The list, the selection and the visibility flags travel through those states.
 * The saved sort order is read separately from CommonPref.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.constants.MyPurchaseSortType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyPurchasedUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * 내 구매 목록 화면
 */
class MyPurchasedViewModel(
    private val stateHandle: SavedStateHandle
) : BaseFlowViewModel() {
    /**
     * Obtained through the KoinHelper.inject delegate rather than the constructor, so the
     * ViewModel can be created with only a SavedStateHandle.
     */
    private val useCase by KoinHelper.inject<MyPurchasedUseCase>()

    /**
     * The cast throws ClassCastException if any intent other than a MyPurchasedIntent reaches this
     * ViewModel.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyPurchasedIntent)
    protected suspend fun processUseCase(intent: MyPurchasedIntent): Flow<MyPurchasedViewState> {
        // The when covers every intent case and returns the use case's flow unchanged, so all
        // state building happens in MyPurchasedUseCase.
        return when (intent) {
            is MyPurchasedIntent.LoadData -> {
                useCase.loadMyPurchaseList(
                    forceLoad = intent.forceLoad,
                    useAnimation = intent.useAnimation,
                    showLoadingView = intent.showLoadingView
                )
            }

            is MyPurchasedIntent.LoadMoreData -> {
                useCase.loadMoreMyPurchaseList(intent.onlyShowType)
            }

            is MyPurchasedIntent.LoadContentData -> {
                useCase.loadMyPurchaseListForEdit()
            }

            is MyPurchasedIntent.ChangeVisibleState -> {
                useCase.changeVisibleState(intent.contentId)
            }

            is MyPurchasedIntent.DetailListOpen -> {
                useCase.detailListOpen(intent.contentId)
            }

            // Matched without "is" because ChangeSortType carries no parameters.
            MyPurchasedIntent.ChangeSortType -> {
                // 정렬타입 변경
                useCase.changeSortTypeMyPurchasedList()
            }
        }
    }

    /**
     * Both states must be MyPurchasedViewState, or the casts throw.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MyPurchasedViewState, next as MyPurchasedViewState)
    // ticketCount는 이전 상태 값을 유지
    protected fun scanData(
        prev: MyPurchasedViewState,
        next: MyPurchasedViewState
    ): MyPurchasedViewState {
        // Starting from prev.copy keeps ticketCount from the old state because it is not listed
        // here. data falls back to prev.data only when next.data is null, so a state carrying just
        // UI_DATA_BUTTON_LAYER keeps the shown list, while an empty list replaces it. Every other
        // listed field takes next's value, defaults included.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            isVisibleButtonLayer = next.isVisibleButtonLayer,
            showCompanyInfoType = next.showCompanyInfoType,
            selectedCount = next.selectedCount,
            clickedData = next.clickedData,
            currentSortType = next.currentSortType,
            visibleState = next.visibleState,
            useAnimation = next.useAnimation,
            showLoadingView = next.showLoadingView
        )
    }

    /**
     * valueOf throws IllegalArgumentException when the stored string does not match a constant
     * name exactly.
     */
    fun getCurrentSortType(): MyPurchaseSortType {
        val savedSortType = CommonPref.get().myPurchaseSortType
        return MyPurchaseSortType.valueOf(savedSortType)
    }
}

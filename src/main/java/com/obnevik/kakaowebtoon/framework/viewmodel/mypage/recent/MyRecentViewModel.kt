/*
 * Routes MyRecentIntent values to MyRecentUseCase and merges each new MyRecentViewState into the
 * previous one, in the same way as the edit view model. The untyped overrides cast to the
 * recent-list types, so other intent or state types raise ClassCastException. The current sort
 * type is read from CommonPref, not from the view state.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.constants.MyRecentSortType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyRecentUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MyRecentViewModel(private val stateHandle: SavedStateHandle) : BaseFlowViewModel() {
    private val useCase: MyRecentUseCase by KoinHelper.inject(MyRecentUseCase::class.java)

    fun getCurrentSortType() : MyRecentSortType {
        // valueOf maps the stored preference value to a sort type on every call, so later
        // preference changes show up here at once.
        return MyRecentSortType.valueOf(CommonPref.get().myRecentSortType)
    }

    override suspend fun processUseCase(intent: ViewIntent): Any? {
        return processUseCase(intent as MyRecentIntent)
    }

    protected suspend fun processUseCase(intent: MyRecentIntent): Any? {
        return when (intent) {
            is MyRecentIntent.LoadData -> {
                // forceLoad is passed on as the use case's isInit flag.
                useCase.loadMyRecentList(
                    isInit = intent.forceLoad,
                    showLoadingView = intent.showLoadingView)
            }

            is MyRecentIntent.ChangeSortType -> {
                useCase.changeSortTypeMyRecentList()
            }
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState {
        return scanData(prev as MyRecentViewState, next as MyRecentViewState)
    }

    protected fun scanData(prev: MyRecentViewState, next: MyRecentViewState): MyRecentViewState {
        // Only data and currentSortType fall back to prev when next holds null. Every other field,
        // including showLoadingView and errorInfo, is taken from next as it is.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            isVisibleButtonLayer = next.isVisibleButtonLayer,
            data = next.data ?: prev.data,
            showLoadingView = next.showLoadingView,
            showCompanyInfoType = next.showCompanyInfoType,
            currentSortType = next.currentSortType?: prev.currentSortType
        )
    }
}

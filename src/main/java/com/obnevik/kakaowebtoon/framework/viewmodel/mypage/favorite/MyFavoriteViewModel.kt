/*
 * Maps each MyFavoriteIntent to exactly one MyFavoriteUseCase call and returns that call's Flow of
 * MyFavoriteViewState. The ViewIntent and ViewState overrides of BaseFlowViewModel cast down to
 * the favorite types, then hand off to typed overloads. scanData folds each emitted state into the
 * previous one, so a use case can emit a state without a list and the old list stays. The sort
 * type is not held here; it is read from CommonPref each time it is asked for.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite

import androidx.lifecycle.SavedStateHandle

import com.obnevik.kakaowebtoon.framework.constants.MyFavoriteSortType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyFavoriteUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MyFavoriteViewModel(
    private val stateHandle: SavedStateHandle
) : BaseFlowViewModel() {

    /**
     * Koin resolves this lazily, so the use case is fetched on first access, not when the view
     * model is built.
     */
    private val useCase: MyFavoriteUseCase by KoinHelper.inject(MyFavoriteUseCase::class.java)

    /**
     * This is re-read on every access, so it always reflects the stored preference. valueOf throws
     * IllegalArgumentException if the stored string matches no MyFavoriteSortType constant.
     */
    val currentSortType: MyFavoriteSortType
        get() = MyFavoriteSortType.valueOf(
            CommonPref.get().myFavoriteSortType
        )
    /**
     * The cast throws ClassCastException for any intent that is not a MyFavoriteIntent.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyFavoriteIntent)
    protected suspend fun processUseCase(intent: MyFavoriteIntent): Flow<MyFavoriteViewState> {
        // Because MyFavoriteIntent is sealed, this when covers every subtype without an else. A
        // new intent subtype will not compile until it gets a branch here.
        return when (intent) {
            is MyFavoriteIntent.LoadData -> {
                useCase.loadMyFavoriteList(
                    intent.forceLoad,
                    intent.showLoadingView,
                    intent.refreshFavorite
                )
            }

            is MyFavoriteIntent.ChangeSortType -> {
                useCase.changeSortTypeMyFavoriteList()
            }

            is MyFavoriteIntent.LoadDataNoTitle -> {
                useCase.loadMyFavoriteContentList()
            }

            is MyFavoriteIntent.DeleteSelectedItem -> {
                useCase.deleteSelectedItems()
            }

            is MyFavoriteIntent.ShowDeletePopup -> {
                // No popup state is produced here. The branch only asks the use case for the
                // selection count.
                useCase.getSelectCount()
            }

            is MyFavoriteIntent.SelectAll -> {
                useCase.selectAll(intent.isSelectAll)
            }

            is MyFavoriteIntent.Select -> {
                useCase.select(intent.contentId)
            }

            is MyFavoriteIntent.ClickAlarm -> {
                useCase.toggleAlarmState(intent.contentId)
            }

            is MyFavoriteIntent.SyncNotification -> {
                useCase.syncNotification()
            }
        }
    }

    /**
     * Both states must be MyFavoriteViewState, or the casts throw.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MyFavoriteViewState, next as MyFavoriteViewState)
    // Takes everything from the new state, but keeps the previous list when the new state carries none.
    protected fun scanData(
        prev: MyFavoriteViewState,
        next: MyFavoriteViewState
    ): MyFavoriteViewState {
        // Because this copies prev, any MyFavoriteViewState field not named below keeps its
        // previous value rather than taking next's.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            isVisibleButtonLayer = next.isVisibleButtonLayer,
            showCompanyInfoType =  next.showCompanyInfoType,
            selectedCount = next.selectedCount,
            clickedContentId = next.clickedContentId,
            currentSortType = next.currentSortType,
            alarmOn = next.alarmOn,
            showLoadingView = next.showLoadingView
        )
    }
}

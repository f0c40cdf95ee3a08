/*
 * Routes each detail-screen intent to the matching use-case flow and folds the emitted states into
 * one running screen state. processUseCase picks the flow by intent type, and scanData merges each
 * new state into the previous one. The edit-mode flag is written to the SavedStateHandle, and
 * isEditMode reads it back from there.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded

import androidx.lifecycle.SavedStateHandle

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyDownloadedDetailUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MyDownloadedDetailViewModel(private val stateHandle: SavedStateHandle): BaseFlowViewModel() {
    private val useCase :MyDownloadedDetailUseCase by KoinHelper.inject()
    private val stateKeyEditMode = "state.key.edit.mode"
    private var isEditMode = false

    internal fun setEditMode(isEditMode: Boolean) {
        stateHandle.set(stateKeyEditMode, isEditMode)
        this.isEditMode = isEditMode
    }

    fun isEditMode(): Boolean {
        // Reads the saved value, falling back to false when nothing has been stored yet, such as
        // before any EditModeOnOff state has been emitted.
        return stateHandle.get<Boolean>(stateKeyEditMode) ?: false
    }



    /**
     * The cast throws ClassCastException if an intent of another ViewIntent type arrives here.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyDownloadedDetailIntent)
    protected suspend fun processUseCase(intent: MyDownloadedDetailIntent): Flow<MyDownloadedDetailViewState> {
        return when (intent){
            is MyDownloadedDetailIntent.LoadData -> useCase.loadMyDownloadedDetailList(intent.contentId,intent.forceLoad)
            // Remember the resulting edit mode in the saved state before passing the state on
            is MyDownloadedDetailIntent.EditModeOnOff -> useCase.editModeOnOff(intent.contentId,intent.isEditMode).map {
                // Edit mode is stored as true only when the emitted uiState is
                // UI_DATA_EDIT_MODE_ON; any other uiState, including an error, stores false.
                setEditMode(it.uiState == MyDownloadedDetailViewState.UiState.UI_DATA_EDIT_MODE_ON)
                it
            }
            is MyDownloadedDetailIntent.DeleteSelectedItem -> useCase.deleteSelectedItems(intent.contentId)
            is MyDownloadedDetailIntent.SelectAll -> useCase.selectAll(intent.isSelectAll,intent.contentId)
            is MyDownloadedDetailIntent.Select -> useCase.select(intent.contentId,intent.episodeId)
            is MyDownloadedDetailIntent.ShowDeletePopup -> useCase.getSelectCount(intent.contentId)
            is MyDownloadedDetailIntent.CheckForAlive -> useCase.checkForAlive(intent.contentId,intent.aliveId)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MyDownloadedDetailViewState, next as MyDownloadedDetailViewState)
    /**
     * Every listed field is taken from next except data, which keeps the previous value when next
     * carries null, so a state that omits the list leaves the loaded episodes in place.
     */
    protected fun scanData(prev: MyDownloadedDetailViewState, next: MyDownloadedDetailViewState): MyDownloadedDetailViewState {
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            clickedEpisodeId = next.clickedEpisodeId,
            clickedAliveData = next.clickedAliveData,
            selectedCount = next.selectedCount
        )
    }
}

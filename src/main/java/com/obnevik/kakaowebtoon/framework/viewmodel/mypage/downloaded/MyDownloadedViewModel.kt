/*
 * Turns each MyDownloadedIntent into a flow of MyDownloadedViewState from the injected use case
 * and folds each new state into the previous one. The untyped overrides cast intents and states
 * down to the screen's own types before doing the work. Edit mode is worked out from the states
 * that the ChangeEditMode flow emits and written into the SavedStateHandle, which is what
 * isEditMode() reads back. The sort type is read from CommonPref rather than from any state.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.constants.MyDownloadSortType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyDownloadedUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedIntent.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MyDownloadedViewModel(private val stateHandle: SavedStateHandle) : BaseFlowViewModel() {

    // Mirrors the edit mode into the saved state so it survives process recreation
    private var isEditMode: Boolean = false
        set(value) {
            // The value goes to the saved state before the backing field, so the handle holds the
            // latest value even though isEditMode() never reads the field.
            stateHandle.set(stateKeyEditMode, value)
            field = value
        }

    private val useCase: MyDownloadedUseCase by KoinHelper.inject(MyDownloadedUseCase::class.java)

    private val stateKeyEditMode = "state.key.edit.mode"

    /**
     * Any intent that is not a MyDownloadedIntent fails here with a ClassCastException.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyDownloadedIntent)
    protected suspend fun processUseCase(intent: MyDownloadedIntent): Flow<MyDownloadedViewState> {
        return when (intent) {
            is LoadData -> useCase.loadMyDownloadedList(intent.forceLoad, intent.showLoadingView)
            is LoadDataNoTitle -> useCase.loadMyDownloadedListNoTitle(intent.forceLoad)
            is ChangeEditMode -> useCase.changeEditMode(intent.editModeOnOff)
                .map {
                    // Only a state whose uiState is UI_DATA_EDIT_MODE_ON turns edit mode on; any
                    // other state from this flow turns it off. Each state still passes downstream
                    // unchanged.
                    isEditMode = it.uiState == MyDownloadedViewState.UiState.UI_DATA_EDIT_MODE_ON
                    it
                }
            is DeleteSelectedItem -> useCase.deleteSelectedItems()
            is SelectAll -> useCase.selectAll(intent.isSelectAll)
            is Select -> useCase.select(intent.contentId)
            is ShowDeletePopup -> useCase.getSelectCount()
            is DetailListOpen -> useCase.detailListOpen(intent.contentId)
            is ChangeSortType -> useCase.changeSortType()
        }
    }

    /**
     * Like the intent override, this cast throws if either state comes from another screen.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MyDownloadedViewState, next as MyDownloadedViewState)
    protected fun scanData(prev: MyDownloadedViewState, next: MyDownloadedViewState): MyDownloadedViewState {
        // Every field is taken from next except data. When a state arrives with a null list, for
        // example one carrying only a selection count, the previously shown list is kept.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            isVisibleButtonLayer = next.isVisibleButtonLayer,
            showCompanyInfoType = next.showCompanyInfoType,
            selectedCount = next.selectedCount,
            clickedData = next.clickedData,
            showLoadingView = next.showLoadingView,
            currentSortType = next.currentSortType
        )
    }

    fun isEditMode(): Boolean {
        // Gives false while the key has never been written, as on a fresh handle.
        return stateHandle.get<Boolean>(stateKeyEditMode) ?: false
    }

    fun getCurrentSortType(): MyDownloadSortType {
        val typeBookmark = CommonPref.get().myDownloadSortType
        // valueOf throws IllegalArgumentException if the stored string matches no
        // MyDownloadSortType constant name.
        return MyDownloadSortType.valueOf(typeBookmark)
    }

}

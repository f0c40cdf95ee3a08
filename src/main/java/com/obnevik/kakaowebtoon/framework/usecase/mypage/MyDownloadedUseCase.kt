/*
 * Turns operations on the downloaded-items repository into flows of MyDownloadedViewState for the
 * downloaded screen. Most methods get the key from repo.getRepoKey(), call one repository
 * operation, and adapt the result with toFlow() before mapping it to states. Every method attaches
 * onStart, so its starting emission comes out before any repository result. Selection flags and
 * the sort type belong to the repository under that key, so select, selectAll, getSelectCount,
 * deleteSelectedItems and changeEditMode all work on the same selection, and the list loads check
 * login before touching the repository.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_BUTTON_LAYER
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_CHANGED_DELETE_UPDATE
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_DELETE_CONFIRM
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_EDIT_MODE_OFF
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_EDIT_MODE_ON
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_LOADING
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_LOAD_FAILURE
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_MOVE_DETAIL
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_SELECT_STATE
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_DATA_UPDATE
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState.UiState.UI_NEED_LOGIN
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The only field is repo, so any state a later call depends on, such as selection or sort order,
 * has to live in the repository.
 */
class MyDownloadedUseCase(
    internal val repo: MyDownloadedRepository
) : BaseUseCase() {

    /**
     * 로그인 여부에 따라 다운로드 보관함 리스트 로드
     */
    fun loadMyDownloadedList(isRefresh: Boolean, showLoading: Boolean): Flow<MyDownloadedViewState> {
        // When the user is logged out, the repository is never called and the flow ends after the
        // login-required state.
        return if (!LoginManager.getInstance().isLogin()) {
            // Exactly one UI_NEED_LOGIN state is emitted, and it follows whatever the onStart
            // block emits.
            flowOf(MyDownloadedViewState(uiState = UI_NEED_LOGIN))
                .onStart { loadMyDownloadedListLoading() }
        } else {
            // isRefresh is passed straight to the repository. flatMapMerge collects the inner flow
            // for each emitted list, and catch sits below it, so failures from those inner flows
            // are also turned into states.
            repo.getDownloadedList(repo.getRepoKey(), isRefresh)
                .toFlow()
                .flatMapMerge { list -> flow { loadMyDownloadedListData(list, this@MyDownloadedUseCase) } }
                .catch { loadMyDownloadedListError(it) }
                .onStart { loadMyDownloadedListShowLoading(showLoading) }
        }
    }

    /**
     * 무제 리스트 로드
     */
    fun loadMyDownloadedListNoTitle(
        isRefresh: Boolean
    ): Flow<MyDownloadedViewState> {
        // This method uses the same login gate as loadMyDownloadedList but a separate repository
        // query and separate emitters.
        return if (!LoginManager.getInstance().isLogin()) {
            flowOf(MyDownloadedViewState(uiState = UI_NEED_LOGIN))
                .onStart { loadMyDownloadedListNoTitleLoading() }
        } else {
            // Because the repository call sits inside flow { }, it runs only when the flow is
            // collected, and an exception thrown by the call itself reaches the catch below.
            flow { repo.getDownloadedDataNoTitle(repo.getRepoKey(), isRefresh).toFlow().noTitleMapFlow(this) }
                .catch { MyDownloadedNoTitleLoadFailureEmitter(this, it) }
                .onStart { MyDownloadedNoTitleLoadingEmitter(this) }
        }
    }

    /**
     * 선택 / 해재
     */
    fun select(itemId: Long): Flow<MyDownloadedViewState> {
        // itemId is handed to the repository toggle, so calling this twice with the same id flips
        // the selection back. MyDownloadedSelectFlow turns the result into states.
        return MyDownloadedSelectFlow(repo.toggleSelectState(repo.getRepoKey(), itemId).toFlow())
            .onStart { MyDownloadedSelectLoadingEmitter(this) }
    }

    /**
     * 전체 선택 / 해재
     */
    fun selectAll(isAllSelected: Boolean): Flow<MyDownloadedViewState> {
        // The flag is passed through as given: true asks the repository to select all items and
        // false to clear them.
        return MyDownloadedSelectAllFlow(repo.changeAllSelectState(repo.getRepoKey(), isAllSelected).toFlow())
            .onStart { MyDownloadedSelectAllLoadingEmitter(this) }
    }

    /**
     *  선택 개수 확인
     */
    fun getSelectCount(): Flow<MyDownloadedViewState> {
        // The count is read from the same keyed selection that select and selectAll change, so it
        // reflects their results.
        return SelectCountFlow(repo.getSelectCount(repo.getRepoKey()).toFlow())
            .onStart { selectCountLoading() }
    }

    /**
     * 삭제 하기
     */
    fun deleteSelectedItems(): Flow<MyDownloadedViewState> {
        // The delete works on whatever is marked selected in the repository when it runs, not on a
        // list passed in.
        return DeleteSelectedItemsFlow(repo.deleteSelectedData(repo.getRepoKey()).toFlow())
            .onStart { emitDeleteSelectedItemsLoading() }
    }

    /**
     * 다운로드 리스트 상세로 가기
     */
    fun detailListOpen(seriesId: Long): Flow<MyDownloadedViewState> {
        return DetailListOpenFlow(repo.getDownloadedData(repo.getRepoKey(), seriesId).toFlow())
            .onStart { emitDetailListNothing() }
    }

    /**
     * Edit 모드 On / Off
     */
    fun changeEditMode(editModeOnOff: Boolean): Flow<MyDownloadedViewState> {
        // Selection is cleared with false in both directions, so entering or leaving edit mode
        // always starts with nothing selected.
        return repo.changeAllSelectState(repo.getRepoKey(), false)
            .toFlow()
            .map {
                // Only editModeOnOff decides the state, for example true gives
                // UI_DATA_EDIT_MODE_ON. The list returned after clearing is carried as data.
                MyDownloadedViewState(
                    uiState = if (editModeOnOff)
                        UI_DATA_EDIT_MODE_ON
                    else
                        UI_DATA_EDIT_MODE_OFF,
                    data = it
                )
            }
            .catch {
                // The message text is built as message, slash, error type. A null message gives
                // the text "null/" followed by the type, because of how Kotlin string templates
                // print null.
                emit(
                    MyDownloadedViewState(
                        uiState = UI_DATA_LOAD_FAILURE,
                        errorInfo = ErrorInfo(
                            it.getErrorCode(),
                            it.getErrorType(),
                            "${it.message}/${it.getErrorType()}"
                        )
                    )
                )
            }
            .onStart { emit(MyDownloadedViewState(uiState = UI_DATA_LOADING)) }
    }

    /**
     * 최신순 / 지난 화 순 변경
     */
    fun changeSortType(): Flow<MyDownloadedViewState> {
        // The sort order is switched in the repository before mapping, so sortType below
        // already returns the new order.
        return repo.changeSortTypeMyDownloadList(repo.getRepoKey())
            .toFlow()
            .flatMapMerge { list ->
                flow {
                    // Same order as the initial load, but the list state is
                    // UI_DATA_CHANGED_SORT_UPDATE, so a re-sort can be told apart from a fresh
                    // load.
                    emit(
                        MyDownloadedViewState(
                            uiState = UI_DATA_BUTTON_LAYER,
                            isVisibleButtonLayer = list.any { it is MyDownloadedContentViewData },
                            currentSortType = repo.sortType
                        )
                    )

                    // The full list is sent as data, including items that are not
                    // MyDownloadedContentViewData. The button layer above is shown only if at
                    // least one content item is present, so an empty list hides it.
                    emit(
                        MyDownloadedViewState(
                            uiState = UI_DATA_CHANGED_SORT_UPDATE,
                            data = list,
                            currentSortType = repo.sortType
                        )
                    )
                }
            }
            .catch { emitChangeSortTypeFailure(it) }
            .onStart { emitChangeSortTypeLoading() }
    }
}

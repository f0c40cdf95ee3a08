package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.login.LoginManager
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

class MyDownloadedUseCase(
    private val repo: MyDownloadedRepository
) : BaseUseCase() {

    /**
     * 로그인 여부에 따라 다운로드 보관함 리스트 로드
     */
    fun loadMyDownloadedList(isRefresh: Boolean, showLoading: Boolean): Flow<MyDownloadedViewState> {
        // The login check and repo.getRepoKey() run when this method is called, not when the flow
        // is collected, so a login change in between is not seen by the returned flow.
        return if (!LoginManager.getInstance().isLogin()) {
            // Logged-out callers still get UI_DATA_LOADING first (from onStart), then
            // UI_NEED_LOGIN, and the repository is never touched.
            flowOf(MyDownloadedViewState(uiState = UI_NEED_LOGIN))
                .onStart { emit(MyDownloadedViewState(uiState = UI_DATA_LOADING)) }
        } else {
            repo.getDownloadedList(repo.getRepoKey(), isRefresh)
                .toFlow()
                .flatMapMerge { list ->
                    flow {
                        // Each loaded list becomes two states in this order: the button layer
                        // first, then the list itself. hasData is false for an empty list.
                        emit(
                            MyDownloadedViewState(
                                uiState = UI_DATA_BUTTON_LAYER,
                                hasData = !list.isEmpty(),
                                currentSortType = repo.getSortType()
                            )
                        )

                        // sortType is read again at emit time rather than captured once, so both
                        // states carry the repository's current sort order.
                        emit(
                            MyDownloadedViewState(
                                uiState = UI_DATA_UPDATE,
                                data = list,
                                currentSortType = repo.getSortType()
                            )
                        )
                    }
                }
                .catch {
                    // The message is the exception message, a slash, then the error type. A null
                    // message renders as "null" here, per Kotlin string templates.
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
                .onStart {
                    // This onStart sits after catch, so the optional loading state always comes
                    // before any data or failure state. Passing showLoading = false leaves out
                    // only that first emission.
                    if (showLoading) {
                        emit(MyDownloadedViewState(uiState = UI_DATA_LOADING))
                    }
                }
        }
    }

    /**
     * 무제 리스트 로드
     */
    fun loadMyDownloadedListNoTitle(
        isRefresh: Boolean
    ): Flow<MyDownloadedViewState> {
        return if (!LoginManager.getInstance().isLogin()) {
            flowOf(MyDownloadedViewState(uiState = UI_NEED_LOGIN))
                .onStart { emit(MyDownloadedViewState(uiState = UI_DATA_LOADING)) }
        } else {
            repo.getDownloadedDataNoTitle(repo.getRepoKey(), isRefresh)
                .toFlow()
                .map { list ->
                    MyDownloadedViewState(
                        uiState = UI_DATA_UPDATE,
                        hasData = !list.isEmpty(),
                        data = list,
                        currentSortType = repo.getSortType()
                    )
                }
                .catch {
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
                .onStart {
                    // Unlike the titled list, this path always emits loading first, and each list
                    // yields a single UI_DATA_UPDATE with hasData set.
                    emit(MyDownloadedViewState(uiState = UI_DATA_LOADING))
                }
        }
    }

    /**
     * 선택 / 해재
     */
    fun select(itemId: Long): Flow<MyDownloadedViewState> {
        // select, selectAll, getSelectCount, deleteSelectedItems and detailListOpen have no catch,
        // so repository errors reach the collector as exceptions instead of UI_DATA_LOAD_FAILURE.
        return repo.toggleSelectState(repo.getRepoKey(), itemId)
            .toFlow()
            .map {
                MyDownloadedViewState(
                    uiState = UI_DATA_SELECT_STATE,
                    isAllSelected = it,
                    currentSortType = repo.getSortType()
                )
            }
            .onStart { emit(MyDownloadedViewState(uiState = UI_DATA_LOADING)) }
    }

    /**
     * 전체 선택 / 해재
     */
    fun selectAll(isAllSelected: Boolean): Flow<MyDownloadedViewState> {
        return repo.changeAllSelectState(repo.getRepoKey(), isAllSelected)
            .toFlow()
            .map {
                MyDownloadedViewState(
                    uiState = UI_DATA_SELECT_STATE,
                    isAllSelected = it,
                    currentSortType = repo.getSortType()
                )
            }
            .onStart { emit(MyDownloadedViewState(uiState = UI_DATA_LOADING)) }
    }

    /**
     *  선택 개수 확인
     */
    fun getSelectCount(): Flow<MyDownloadedViewState> {
        return repo.getSelectCount(repo.getRepoKey())
            .toFlow()
            .map {
                // Counts only items whose selectState is true. For example, 5 items with 2
                // selected gives deleteCount = 2.
                MyDownloadedViewState(
                    uiState = UI_DATA_CHANGED_DELETE_UPDATE,
                    deleteCount = it.count { item ->
                        item.selectState
                    }
                )
            }
            .onStart { emit(MyDownloadedViewState(uiState = UI_DATA_LOADING)) }
    }

    /**
     * 삭제 하기
     */
    fun deleteSelectedItems(): Flow<MyDownloadedViewState> {
        return repo.deleteSelectedData(repo.getRepoKey())
            .toFlow()
            .map {
                // After deletion, selection state is reset explicitly: isAllSelected = false and
                // deleteCount = 0. first is the remaining list and second fills marketingList.
                MyDownloadedViewState(
                    uiState = UI_DATA_DELETE_CONFIRM,
                    hasData = !it.first.isEmpty(),
                    data = it.first,
                    marketingList = it.second,
                    isAllSelected = false,
                    deleteCount = 0,
                    currentSortType = repo.getSortType()
                )
            }
            .onStart { emit(MyDownloadedViewState(uiState = UI_DATA_LOADING)) }
    }

    /**
     * 다운로드 리스트 상세로 가기
     */
    fun detailListOpen(seriesId: Long): Flow<MyDownloadedViewState> {

        return repo.getDownloadedData(repo.getRepoKey(), seriesId)
            .toFlow()
            .map {
                MyDownloadedViewState(
                    uiState = UI_DATA_MOVE_DETAIL,
                    seriesId = it.first,
                    seriesType = it.second,
                    currentSortType = repo.getSortType()
                )
            }
            .onStart { emit(MyDownloadedViewState(uiState = UI_DATA_LOADING)) }
    }

    /**
     * Edit 모드 On / Off
     */
    fun changeEditMode(editModeOnOff: Boolean): Flow<MyDownloadedViewState> {
        // Both turning edit mode on and turning it off clear every selection first, so edit mode
        // always starts with nothing selected.
        return repo.changeAllSelectState(repo.getRepoKey(), false)
            .toFlow()
            .map {
                MyDownloadedViewState(
                    uiState = if (editModeOnOff)
                        UI_DATA_EDIT_MODE_ON
                    else
                        UI_DATA_EDIT_MODE_OFF,
                    data = it
                )
            }
            .catch {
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
        // The sort order is switched in the repository before mapping, so getSortType() below
        // already returns the new order.
        return repo.changeSortTypeMyDownloadList(repo.getRepoKey())
            .toFlow()
            .flatMapMerge { list ->
                flow {
                    // Same two-step order as the initial load, but the list state is
                    // UI_DATA_CHANGED_SORT_UPDATE, so a re-sort can be told apart from a fresh
                    // load.
                    emit(
                        MyDownloadedViewState(
                            uiState = UI_DATA_BUTTON_LAYER,
                            hasData = !list.isEmpty(),
                            currentSortType = repo.getSortType()
                        )
                    )

                    emit(
                        MyDownloadedViewState(
                            uiState = UI_DATA_CHANGED_SORT_UPDATE,
                            data = list,
                            currentSortType = repo.getSortType()
                        )
                    )
                }
            }
            .catch {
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
}

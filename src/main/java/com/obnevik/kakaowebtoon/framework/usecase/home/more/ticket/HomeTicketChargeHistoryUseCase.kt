/*
 * Loads a ticket charge history list in cursor-based pages and maps each result, or error, to a
 * HomeTicketChargeHistoryViewState stream. The first load and the load-more call both build a
 * cursor from the caller's pagingToken with a page size of 30. Both prepend a UI_DATA_LOADING
 * state and turn any error into a UI_DATA_LOAD_FAILURE state carrying the exception's error code.
 * The caller owns the paging token, and this class keeps no position of its own. Only the
 * load-more path reports an empty list as UI_DATA_EMPTY.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

class HomeTicketChargeHistoryUseCase(private val repo: HomeTicketChargeHistoryRepository) : BaseUseCase() {

    private val DEBUG : Boolean = Logger.LOG_ENABLE_MVI

    /**
     * Page size sent in every cursor request; nothing in this class changes it.
     */
    private var pagingSize : Int = 30

    //-----------------------------------------------------------------------------------------------
    // 충전 내역 리스트 로딩 에러
    //-----------------------------------------------------------------------------------------------
    private fun loadHomeTicketChargeHistoryListError(it: Throwable): HomeTicketChargeHistoryViewState {
        // Unlike the cancel use case, the error code comes from getErrorCode on the throwable
        // rather than a fixed value.
        return HomeTicketChargeHistoryViewState(
            uiState = HomeTicketChargeHistoryViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeTicketChargeHistoryViewState.ErrorInfo(
                errorCode = getErrorCode(it),
                errorMessage = it.message ?: "error"
            )
        )
    }

    //-----------------------------------------------------------------------------------------------
    // 충전 내역 리스트 More 로딩 에러
    //-----------------------------------------------------------------------------------------------
    private fun loadMoreTicketChargeHistoryListError(it: Throwable): HomeTicketChargeHistoryViewState {
        // Builds the same state as the first-load error handler, so a failed load-more is
        // indistinguishable from a failed first load in the UI.
        return HomeTicketChargeHistoryViewState(
            uiState = HomeTicketChargeHistoryViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeTicketChargeHistoryViewState.ErrorInfo(
                errorCode = getErrorCode(it),
                errorMessage = it.message ?: "error"
            )
        )
    }


    //-----------------------------------------------------------------------------------------------
    // 충전내역 리스트
    //-----------------------------------------------------------------------------------------------
    fun loadHomeTicketChargeHistoryList(contentId: String, pagingToken: String?) =
        repo.getTicketHistoryAddList(
            repo.getRepoKey(), true, DataLoadType.TypeCursor(pagingToken, pagingSize), contentId
        )
            .map {
                // The repository is called with a fixed true flag and the current repo key; an
                // empty result still yields UI_DATA_CHANGED here, never UI_DATA_EMPTY.
                HomeTicketChargeHistoryViewState(
                    uiState = HomeTicketChargeHistoryViewState.UiState.UI_DATA_CHANGED,
                    data = it,
                )
            }
            .onErrorReturn(this::loadHomeTicketChargeHistoryListError)
            .toFlowable()
            .startWith(
                HomeTicketChargeHistoryViewState(
                    uiState = HomeTicketChargeHistoryViewState.UiState.UI_DATA_LOADING
                )
            )


    //-----------------------------------------------------------------------------------------------
    // 충전내역 리스트 더보기
    //-----------------------------------------------------------------------------------------------
    fun loadMoreTicketChargeHistoryList(contentId: String, pagingToken: String?) =
        repo.getMoreTicketHistoryAddList(
            repo.getRepoKey(), DataLoadType.TypeCursor(pagingToken, pagingSize), contentId
        )
            .map {
                // Empty is reported only for the very first page. A null token with an empty list
                // gives UI_DATA_EMPTY, while an empty list fetched with a non-null token gives
                // UI_DATA_CHANGED with empty data, so "no history at all" and "no more pages"
                // reach the UI as different states.
                if (pagingToken == null && it.isEmpty()) {
                    HomeTicketChargeHistoryViewState(
                        uiState = HomeTicketChargeHistoryViewState.UiState.UI_DATA_EMPTY
                    )
                } else {
                    // Non-empty pages, and empty pages fetched with a token, pass the list through
                    // unchanged.
                    HomeTicketChargeHistoryViewState(
                        uiState = HomeTicketChargeHistoryViewState.UiState.UI_DATA_CHANGED,
                        data = it,
                    )
                }
            }
            .onErrorReturn(this::loadMoreTicketChargeHistoryListError)
            .toFlowable()
            .startWith(
                HomeTicketChargeHistoryViewState(
                    uiState = HomeTicketChargeHistoryViewState.UiState.UI_DATA_LOADING
                )
            )
}

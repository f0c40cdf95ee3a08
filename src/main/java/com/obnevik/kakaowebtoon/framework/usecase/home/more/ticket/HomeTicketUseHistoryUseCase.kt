/*
 * Loads a ticket use history list in offset-based pages and exposes each request as a
 * HomeTicketUseHistoryViewState stream. Each stream starts with UI_DATA_LOADING and ends with
 * either the data or a UI_DATA_LOAD_FAILURE state. Unlike the charge history, the paging position
 * lives in this object: the first load resets offset to 0 and each load-more call advances it by
 * the page size. Calls are therefore order-dependent and share state on the same instance.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketUseHistoryViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

class HomeTicketUseHistoryUseCase(private val repo: HomeTicketUseHistoryRepository) : BaseUseCase() {

    /**
     * Offset of the last requested page. It is updated when a load method is called, while the
     * request arguments are built, not when the stream is subscribed or succeeds.
     */
    private var offset : Int = 0
    /**
     * Page size for every offset request and the step by which load-more advances offset.
     */
    private var pagingSize : Int = 30

    //-----------------------------------------------------------------------------------------------
    // 사용 내역 로딩 에러
    //-----------------------------------------------------------------------------------------------
    private fun loadHomeTicketUseHistoryListError(it: Throwable): HomeTicketUseHistoryViewState {
        return HomeTicketUseHistoryViewState(
            uiState = HomeTicketUseHistoryViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeTicketUseHistoryViewState.ErrorInfo(
                errorCode = getErrorCode(it),
                errorMessage = it.message ?: "error"
            )
        )
    }

    //-----------------------------------------------------------------------------------------------
    // 사용 내역 More 로딩 에러
    //-----------------------------------------------------------------------------------------------
    private fun loadMoreHomeTicketUseHistoryListError(it: Throwable): HomeTicketUseHistoryViewState {
        return HomeTicketUseHistoryViewState(
            uiState = HomeTicketUseHistoryViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeTicketUseHistoryViewState.ErrorInfo(
                errorCode = getErrorCode(it),
                errorMessage = it.message ?: "error"
            )
        )
    }


    //-----------------------------------------------------------------------------------------------
    // 사용내역 리스트
    //-----------------------------------------------------------------------------------------------
    fun loadHomeTicketUseHistoryList(contentId: String) =
        repo.getTicketUseHistoryList(
                repo.getRepoKey(), true, DataLoadType.TypeOffset(0.also { offset = it }, pagingSize), contentId
            )
            .map {
                // The offset is reset to 0 as the first page is requested, so a later load-more
                // starts again from 30. An empty page still arrives as UI_DATA_CHANGED.
                HomeTicketUseHistoryViewState(
                    uiState = HomeTicketUseHistoryViewState.UiState.UI_DATA_CHANGED,
                    data = it,
                )
            }
            .onErrorReturn(this::loadHomeTicketUseHistoryListError)
            .toFlowable()
            .startWith(
                HomeTicketUseHistoryViewState(
                    uiState = HomeTicketUseHistoryViewState.UiState.UI_DATA_LOADING
                )
            )


    //-----------------------------------------------------------------------------------------------
    // 사용내역 리스트 더보기
    //-----------------------------------------------------------------------------------------------
    fun loadMoreHomeTicketUseHistoryList(contentId: String) =
        repo.getMoreTicketUseHistoryList(
                repo.getRepoKey(), DataLoadType.TypeOffset((offset + pagingSize).also { offset = it }, pagingSize), contentId
            )
            .map {
                // Offset goes 0, 30, 60 across a first load and two load-more calls. Because it
                // moves before the result is known, the next call after a failed page asks for the
                // following offset rather than the same one.
                HomeTicketUseHistoryViewState(
                    uiState = HomeTicketUseHistoryViewState.UiState.UI_DATA_CHANGED,
                    data = it,
                )
            }
            .onErrorReturn(this::loadMoreHomeTicketUseHistoryListError)
            .toFlowable()
            .startWith(
                HomeTicketUseHistoryViewState(
                    uiState = HomeTicketUseHistoryViewState.UiState.UI_DATA_LOADING
                )
            )

}

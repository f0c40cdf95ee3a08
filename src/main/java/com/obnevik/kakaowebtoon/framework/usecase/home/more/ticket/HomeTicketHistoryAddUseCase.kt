package com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryAddViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import io.reactivex.Flowable

/**
 * Each load emits UI_DATA_LOADING first, then its result state. Errors become
 * UI_DATA_LOAD_FAILURE, with "error" when the message is null, so the stream never ends in an
 * error. Only the more-page load reports UI_DATA_EMPTY, and only for the first page (null cursor);
 * the home load reports an empty list as UI_DATA_CHANGED.
 */
class HomeTicketHistoryAddUseCase constructor(private val repo: HomeTicketHistoryAddRepository) : BaseUseCase() {
    private val DEBUG = Logger.LOG_ENABLE_MVI

    /**
     * Page size sent with every cursor request from both loads, e.g. 30 items per page.
     */
    private var pagingSize: Int = 30

    /**
     * more page의 경우 이력 목록을 가져올때 사용한다.
     *
     * @param contentId
     * @param cursor 사용하는 페이징 방식이 cursor 인 경우
     */
    fun loadMoreTicketChargeHistoryList(contentId: String, cursor: String?): Flowable<HomeTicketHistoryAddViewState> =
        repo.getMoreTicketHistoryAddList(repo.getRepoKey(), DataLoadType.TypeCursor(cursor, pagingSize),
                contentId)
            .map {
                // paging 처리가 되어 있지 않은 경우에는 조회가 완료 되어 있어야한다.
                if (cursor == null && it.isEmpty()) HomeTicketHistoryAddViewState(HomeTicketHistoryAddViewState.UiState.UI_DATA_EMPTY)
                else HomeTicketHistoryAddViewState(HomeTicketHistoryAddViewState.UiState.UI_DATA_CHANGED, data = it)
            }
            // error 의 경우 구분해 줄 수 있는 값이 있어야한다.
            .onErrorReturn { HomeTicketHistoryAddViewState(HomeTicketHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE, HomeTicketHistoryAddViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error")) }
            .toFlowable()
            .startWith(HomeTicketHistoryAddViewState(HomeTicketHistoryAddViewState.UiState.UI_DATA_LOADING))


    /** home page의 경우 티켓 충전 이력을 가져올때 사용된다.
     *
     * @param contentId
     * @param cursor 사용하는 페이징 방식이 cursor 인 경우
     */
    fun loadHomeTicketChargeHistoryList(contentId: String, cursor: String?):
            Flowable<HomeTicketHistoryAddViewState> =
       repo.getTicketHistoryAddList(repo.getRepoKey(), true, DataLoadType.TypeCursor(cursor, pagingSize), contentId)
            .map { HomeTicketHistoryAddViewState(HomeTicketHistoryAddViewState.UiState.UI_DATA_CHANGED, data = it) }
            .onErrorReturn { HomeTicketHistoryAddViewState(HomeTicketHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE, HomeTicketHistoryAddViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error")) }
            .toFlowable()
            .startWith(HomeTicketHistoryAddViewState(HomeTicketHistoryAddViewState.UiState.UI_DATA_LOADING))
}

/*
 * Loads a content's ticket usage history as a stream of view states, paging by offset. The two
 * load methods share the offset field: the first-page load resets it to 0, and each load-more call
 * advances it by pagingSize before requesting the next page. Each stream first emits a loading
 * state, then either a data-changed state with the repository result or a failure state carrying
 * the error code and message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryUsedViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import io.reactivex.Flowable

class HomeTicketHistoryUsedUseCase constructor(private val repo: HomeTicketHistoryUsedRepository) : BaseUseCase() {

    /**
     * Page size sent with each request and also the step by which offset advances, so pages follow
     * each other without gaps or overlap.
     */
    private var pagingSize: Int = 30

    /**
     * offset 방식 페이징 처리가 있으므로 현재 끝난 이력의 offset 값을 가지고 있어야 한다.
     */
    private var offset = 0

    /** home page의 경우 티켓 사용 이력을 가져올때 사용된다.
     *
     * @param contentId
     */
    fun loadHomeTicketHistoryUsedList(contentId: String):
            Flowable<HomeTicketHistoryUsedViewState> {
        // Resetting here makes a reload start again from the first page, even after earlier
        // load-more calls have moved the offset forward.
        offset = 0
        return repo.getTicketHistoryUsedList(repo.getRepoKey(), true, DataLoadType.TypeOffset(offset,
                pagingSize), contentId)
                .map { HomeTicketHistoryUsedViewState(HomeTicketHistoryUsedViewState.UiState.UI_DATA_CHANGED, data = it) }
                .onErrorReturn { HomeTicketHistoryUsedViewState(HomeTicketHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE, HomeTicketHistoryUsedViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error")) }
                .toFlowable()
                .startWith(HomeTicketHistoryUsedViewState(HomeTicketHistoryUsedViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * 추가로 이력을 가져오는 경우에는 가져온 이력의 offset 값을 업데이트한 후 로딩한다.
     *
     * @param contentId
     */
    fun loadMoreHomeTicketHistoryUsedList(contentId: String): Flowable<HomeTicketHistoryUsedViewState> {
        // Example: after the first-page load the offset is 0, the first load-more requests offset
        // 30, and the next requests 60.
        offset += pagingSize
        return repo.getMoreTicketHistoryUsedList(repo.getRepoKey(), DataLoadType.TypeOffset(offset,
                pagingSize), contentId)
                .map {
                    HomeTicketHistoryUsedViewState(HomeTicketHistoryUsedViewState.UiState.UI_DATA_CHANGED, data = it)
                }
                .onErrorReturn {
                    // The error becomes a view state, so the stream completes normally instead of
                    // failing; a null message is replaced by "error".
                    HomeTicketHistoryUsedViewState(HomeTicketHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE, HomeTicketHistoryUsedViewState.ErrorInfo(it.getErrorCode(), it.message ?: "error"))
                }
                .toFlowable()
                .startWith(HomeTicketHistoryUsedViewState(HomeTicketHistoryUsedViewState.UiState.UI_DATA_LOADING))
    }

}

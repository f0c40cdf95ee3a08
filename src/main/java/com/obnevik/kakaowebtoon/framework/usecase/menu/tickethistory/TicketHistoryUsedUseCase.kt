/*
 * Turns login state and repository results for the used-ticket history into flows of view states,
 * each flow emitting a loading state first. loadTicketHistoryUsedList fetches the first page from
 * position 0 and resets offset from what came back. loadMoreTicketHistoryUsedList then fetches
 * from offset and moves it forward after each successful page. Because offset is shared, mutable
 * state, a load-more only lines up with the list after a first load has set it. homeStart
 * separately checks adult verification before clicked content is opened.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager.IdentityResultType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class TicketHistoryUsedUseCase(private val repo:TicketHistoryUsedRepository)
    : BaseUseCase() {
    /**
     * Start position for the next load-more request: set to the count of content items by a first
     * load, then raised by pagingSize after each later page.
     */
    var offset = 0
    var pagingSize = 30

    /**
     * ADULT always proceeds to home start; NO_ADULT and NEED_VERIFICATION block only items whose
     * isAdultContent is true; NEED_LOGIN emits a state without clickedData.
     */
    fun homeStart(data:TicketHistoryUsedContentViewData): Flow<TicketHistoryUsedViewState> {
        return LoginManager.getInstance().verifyAdultContentGlobalPassToSingle().toFlow()
            .map {
                when(it) {
                    IdentityResultType.ADULT -> TicketHistoryUsedViewState(
                        uiState = TicketHistoryUsedViewState.UiState.UI_DATA_HOME_START,
                        clickedData = data)
                    IdentityResultType.NO_ADULT -> TicketHistoryUsedViewState(
                        uiState = if(data.isAdultContent) TicketHistoryUsedViewState.UiState.UI_DATA_HOME_START_NO_ADULT else TicketHistoryUsedViewState.UiState.UI_DATA_HOME_START,
                        clickedData = data)
                    IdentityResultType.NEED_VERIFICATION -> TicketHistoryUsedViewState(
                        uiState = if(data.isAdultContent) TicketHistoryUsedViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT else TicketHistoryUsedViewState.UiState.UI_DATA_HOME_START,
                        clickedData = data)
                    IdentityResultType.NEED_LOGIN -> TicketHistoryUsedViewState(
                        uiState = TicketHistoryUsedViewState.UiState.UI_NEED_LOGIN)
                }
            }
            .catch {
                emit(TicketHistoryUsedViewState(
                    uiState = TicketHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = TicketHistoryUsedViewState.ErrorInfo(errorCode = it.getErrorCode(), errorMessage = it.message?:"error")))
            }
            .onStart<TicketHistoryUsedViewState> {
                emit(TicketHistoryUsedViewState(
                    uiState = TicketHistoryUsedViewState.UiState.UI_DATA_LOADING))
            }
    }

    fun loadMoreTicketHistoryUsedList():Flow<TicketHistoryUsedViewState> {
        // A logged-out user gets a single need-login state, and offset is left unchanged.
        val flow = if(!LoginManager.getInstance().isLogin()) {
            flowOf(TicketHistoryUsedViewState(
                uiState = TicketHistoryUsedViewState.UiState.UI_NEED_LOGIN))
        } else {
            val cKey = repo.getRepoKey()
            repo.getMoreTicketHistoryUsedList(cKey,
                DataLoadType.TypeOffset(offset, pagingSize)).toFlow()
                .map {
                    // Grows by the full pagingSize whatever the page size returned, e.g. offset 30
                    // with a page of 12 items becomes 60.
                    offset += pagingSize
                    TicketHistoryUsedViewState(
                        uiState = TicketHistoryUsedViewState.UiState.UI_DATA_CHANGED,
                        data = it)
                }
                .catch {
                    emit(TicketHistoryUsedViewState(
                        uiState = TicketHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = TicketHistoryUsedViewState.ErrorInfo(errorCode = it.getErrorCode(), errorMessage = it.message?:"error")))
                }
        }

        // Both branches, the need-login one included, are wrapped so that loading is emitted
        // first.
        return flow.onStart<TicketHistoryUsedViewState> {
            emit(TicketHistoryUsedViewState(
                uiState = TicketHistoryUsedViewState.UiState.UI_DATA_LOADING))
        }
    }

    fun loadTicketHistoryUsedList(needClean:Boolean): Flow<TicketHistoryUsedViewState> {
        val flow = if(!LoginManager.getInstance().isLogin()) {
            flowOf(TicketHistoryUsedViewState(
                uiState = TicketHistoryUsedViewState.UiState.UI_NEED_LOGIN))
        } else {
            val cKey = repo.getRepoKey()
            // Always starts from position 0, whatever offset holds; needClean is passed through to
            // the repository unchanged.
            repo.getTicketHistoryUsedList(cKey, needClean,
                DataLoadType.TypeOffset(0, pagingSize)).toFlow()
                .map {
                    // Only TicketHistoryUsedContentViewData entries count, so other element types
                    // are excluded, e.g. 30 content items plus one other entry give offset 30.
                    var size = it.filterIsInstance<TicketHistoryUsedContentViewData>().size
                    offset = size
                    // The state is empty-content whenever no content items came back, even if the
                    // list holds entries of other types.
                    var state = if(size == 0) TicketHistoryUsedViewState.UiState.UI_DATA_EMPTY_CONTENT else TicketHistoryUsedViewState.UiState.UI_DATA_CHANGED
                    TicketHistoryUsedViewState(
                        uiState = state,
                        data = it)
                }
                .catch {
                    emit(TicketHistoryUsedViewState(
                        uiState = TicketHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = TicketHistoryUsedViewState.ErrorInfo(errorCode = it.getErrorCode(), errorMessage = it.message?:"error")))
                }
        }
        return flow.onStart<TicketHistoryUsedViewState> {
            emit(TicketHistoryUsedViewState(
                uiState = TicketHistoryUsedViewState.UiState.UI_DATA_LOADING))
        }
    }
}

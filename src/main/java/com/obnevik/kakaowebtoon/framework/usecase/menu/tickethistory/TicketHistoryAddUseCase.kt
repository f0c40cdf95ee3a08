/*
 * Turns the login and adult-verification results and the repository's paged loads into flows of
 * TicketHistoryAddViewState. Each public method emits a loading state first through onStart, then
 * a mapped result state, and turns any error into a failure state carrying an error code and
 * message. Paging position lives in offset: loadTicketHistoryAddList resets it from the first
 * page, and loadMoreTicketHistoryAddList advances it, so the first load must run before any
 * load-more call. When the user is not logged in, the list loads return a need-login state without
 * calling the repository.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class TicketHistoryAddUseCase(private val repo: TicketHistoryAddRepository) : BaseUseCase() {

    /**
     * Page size used by both list loads, as the limit in DataLoadType.TypeOffset.
     */
    var pagingSize = 30

    /**
     * Start position for the next load-more request; it changes inside map, so it only changes
     * when a flow is collected and a page arrives.
     */
    var offset  = 0;


    /**
     * Only the ADULT result opens adult content directly; NO_ADULT and NEED_VERIFICATION block
     * only when data.isAdultContent is true. NEED_LOGIN carries no clickedData.
     */
    fun homeStart(data: TicketHistoryAddContentViewData): Flow<TicketHistoryAddViewState> {
        return LoginManager.getInstance().verifyAdultContentGlobalPassToSingle().toFlow()
            .map {
                return@map when (it) {
                    LoginManager.IdentityResultType.ADULT -> {
                        TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_HOME_START,
                            clickedData = data)
                    }
                    LoginManager.IdentityResultType.NO_ADULT -> {
                        // For example, NO_ADULT with isAdultContent true gives
                        // UI_DATA_HOME_START_NO_ADULT, and with false gives plain
                        // UI_DATA_HOME_START.
                        TicketHistoryAddViewState(uiState = if (data.isAdultContent) {
                            TicketHistoryAddViewState.UiState.UI_DATA_HOME_START_NO_ADULT
                        } else {
                            TicketHistoryAddViewState.UiState.UI_DATA_HOME_START
                        }, clickedData = data)
                    }
                    LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                        TicketHistoryAddViewState(uiState = if (data.isAdultContent) {
                            TicketHistoryAddViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT
                        } else {
                            TicketHistoryAddViewState.UiState.UI_DATA_HOME_START
                        }, clickedData = data)
                    }
                    LoginManager.IdentityResultType.NEED_LOGIN -> {
                        TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_NEED_LOGIN)
                    }
                }
            }
            .catch {
                // Because catch sits after map, it handles errors from the verification source and
                // from the mapping; a null message becomes "error".
                emit(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = TicketHistoryAddViewState.ErrorInfo(getErrorCode(it), it.message ?: "error")))
            }
            .onStart {
                emit(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_LOADING))
            }

    }

    /**
     * must call after function : loadTicketHistoryAddList
     */
    fun loadMoreTicketHistoryAddList(): Flow<TicketHistoryAddViewState> {

        // The login check runs when this method is called, not when the returned flow is
        // collected.
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_NEED_LOGIN))
                .onStart {
                    emit(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_LOADING))
                }
        }
        val key = repo.getRepoKey()

        return repo.getMoreTicketHistoryAddList(key,
            DataLoadType.TypeOffset(offset, pagingSize))
            .toFlow()
            .map {
                // The offset advances once for each page emitted. For example, after a first load
                // of 30 content items, offset is 30, this call requests offset 30, and offset then
                // becomes 60.
                offset += pagingSize
                TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_CHANGED,
                    data = it)
            }
            .catch {
                emit(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = TicketHistoryAddViewState.ErrorInfo(getErrorCode(it), it.message ?: "error")))
            }
            .onStart {
                emit(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_LOADING))
            }
    }

    fun loadTicketHistoryAddList(reload: Boolean): Flow<TicketHistoryAddViewState> {
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_NEED_LOGIN))
                .onStart {
                    emit(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_LOADING))
                }
        }
        val key = repo.getRepoKey()
        return repo.getTicketHistoryAddList(key,
            reload,
            DataLoadType.TypeOffset(0, pagingSize))
            .toFlow()
            .map {
                // Offset is the count of TicketHistoryAddContentViewData entries only, and entries
                // of other types are skipped. For example, 31 entries with 30 content items give
                // offset 30. A count of 0 selects the empty-content state.
                offset = it.filterIsInstance<TicketHistoryAddContentViewData>().size
                TicketHistoryAddViewState(uiState = if (offset == 0) {
                    TicketHistoryAddViewState.UiState.UI_DATA_EMPTY_CONTENT
                } else {
                    TicketHistoryAddViewState.UiState.UI_DATA_CHANGED
                }, data = it)
            }.catch {
                emit(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = TicketHistoryAddViewState.ErrorInfo(getErrorCode(it), it.message ?: "error")))
            }
            .onStart {
                emit(TicketHistoryAddViewState(uiState = TicketHistoryAddViewState.UiState.UI_DATA_LOADING))
            }

    }


}

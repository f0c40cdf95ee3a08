/*
 * Turns the used-cash history repository's results into a stream of view states for the UI, paging
 * through entries by offset. Each public call first checks login. When logged out, it emits a
 * loading state and then a need-login state. Otherwise it queries the repository with its key,
 * emits loading first, maps each result to a data state and turns errors into a failure state. The
 * offset field is shared across calls: a full load resets it and a load-more advances it, so
 * load-more relies on an earlier load.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class CashHistoryUsedUseCase(private val repo: CashHistoryUsedRepository) : BaseUseCase() {

    /**
     * Start of the next page; it changes only inside map, so only when a returned flow is
     * collected and emits.
     */
    private var offset :Int = 0
    private val pagingSize = 30

    fun loadHistoryUsedList(reload:Boolean): Flow<CashHistoryUsedViewState> {
        // The reset happens at call time, before any collection.
        offset = 0

        return when {
            // A collector sees UI_DATA_LOADING first, then UI_NEED_LOGIN.
            !LoginManager.getInstance().isLogin() -> { flowOf(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_NEED_LOGIN)).onStart {

                emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOADING))
            }}

            else -> {repo.getRepoKey().let { key ->
                repo.getCashHistoryUsedList(key, reload, DataLoadType.TypeOffset(offset, pagingSize))
                    .toFlow().map {list ->

                        // 실제 아이템 개수 체크
                        val dataList = list.filterIsInstance<CashHistoryUsedContentViewData>()
                        // Only content items are counted, so with 30 content entries and 2 other
                        // elements in the list, offset becomes 30.
                        offset = dataList.size

                        CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_CHANGED, data = list)
                    }.catch {

                        // Because catch comes after map, errors from the repository flow and from
                        // map both become this state; a null message becomes "error".
                        emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = CashHistoryUsedViewState.ErrorInfo(errorCode = getErrorCode(it), errorMessage = it.message ?: "error")))
                    }.onStart {

                        // Being last, onStart makes loading the first emission, even ahead of a
                        // failure.
                        emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOADING))
                    }
            }}
        }
    }

    /**
     * Offset is not reset, so the request continues from wherever the last load or load-more left
     * it.
     */
    fun loadMoreCashHistoryUsedList(): Flow<CashHistoryUsedViewState> {

        return when {
            !LoginManager.getInstance().isLogin() -> { flowOf(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_NEED_LOGIN)).onStart {

                emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOADING))
            }}

            else -> {repo.getRepoKey().let { key ->
                repo.getMoreCashHistoryUsedList(key, DataLoadType.TypeOffset(offset, pagingSize))
                    .toFlow().map {

                        // Advances by the page size whatever the count returned, e.g. 30 becomes
                        // 60.
                        offset += pagingSize

                        CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_CHANGED, data = it)
                    }.catch {

                        emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = CashHistoryUsedViewState.ErrorInfo(errorCode = getErrorCode(it), errorMessage = it.message ?: "error")))
                    }.onStart {

                        emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOADING))
                    }
            }}
        }
    }

    fun toggleDescriptionState(): Flow<CashHistoryUsedViewState> {
        return when {
            !LoginManager.getInstance().isLogin() -> { flowOf(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_NEED_LOGIN)).onStart {

                emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOADING))
            }}

            else -> {repo.getRepoKey().let { key ->
                repo.toggleDescriptionState(key, DataLoadType.TypeOffset(0, pagingSize))
                    .toFlow().map {

                        CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_TOGGLE_DESCRIPTION, data = it)
                    }.catch {

                        emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = CashHistoryUsedViewState.ErrorInfo(errorCode = getErrorCode(it), errorMessage = it.message ?: "error")))
                    }.onStart {

                        emit(CashHistoryUsedViewState(CashHistoryUsedViewState.UiState.UI_DATA_LOADING))
                    }
            }}
        }
    }
}

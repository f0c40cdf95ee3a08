/*
 * Turns repository results for a paged news list into view-state flows for a screen: the first
 * load, loading more pages on scroll, selection, deletion and a network check. Each method wraps a
 * repository call with toFlow and maps the returned list into a GidamooNewsViewState; most also
 * emit a loading state first through onStart and turn exceptions into a failure state.
 * loadGidamooNewsList resets the paging counters that loadMoreGidamooNewsList then advances, so a
 * full load has to come before paging. Every repository call uses the key from repo.getRepoKey().
 */
package com.obnevik.kakaowebtoon.framework.usecase.news

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo.GidamooNewsViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.network.NetworkManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class GidamooNewsUseCase(private val repo: GidamooNewsRepository): BaseUseCase() {
    private val DEBUG = Logger.LOG_ENABLE_MVI

    /**
     * How close, in items, the visible window may get to the end of the list before the next page
     * is requested.
     */
    private val visibleThreshold = 5
    private var pagingSize = 30
    /**
     * List size recorded when the pending page request started; read together with moreLoading to
     * decide when that request has finished.
     */
    private var previousTotal = 0
    private var moreLoading = false
    /**
     * Zero-based page index. It is raised before a more-load request and lowered again if that
     * request fails.
     */
    var currentPage = 0

    fun loadMoreGidamooNewsList(totalItemCount: Int, visibleItemCount: Int, firstVisibleItem: Int): Flow<GidamooNewsViewState> {
        if (DEBUG) Logger.info(
            Logger.Tag.MVI,
            "GidamooNewsUseCase: loadMoreData - totalItemCount : $totalItemCount, previousTotal : $previousTotal, visibleItemCount : $visibleItemCount, firstVisibleItem : $firstVisibleItem"
        )
        // Minimum list size for paging to go on. With currentPage 0 or 1 it is 30, and with 2 it
        // is 60. A list of 25 items after one page returns no change here.
        val checkTotal = if (currentPage != 0) currentPage * pagingSize else pagingSize
        if (totalItemCount < checkTotal) return flowOf(GidamooNewsViewState(UiState.UI_DATA_NO_CHANGED))
        if (moreLoading) {
            // While a page request is pending, every call returns no change. The flag clears once
            // the list has grown at least two items past the count recorded when that request
            // began, or when the request fails.
            if (totalItemCount - 1 > previousTotal) {
                moreLoading = false
            }
            return flowOf(GidamooNewsViewState(UiState.UI_DATA_NO_CHANGED))
        }
        // Requests the next page when the last visible row is within the threshold of the end.
        // Example: 60 items, 10 visible and first visible 45 gives 50 <= 50, so it loads. First
        // visible 44 gives 50 <= 49, so it does not.
        if (totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            moreLoading = true
            previousTotal = totalItemCount
            if (DEBUG) Logger.info(
                Logger.Tag.MVI,
                "GidamooNewsUseCase: loadMoreData currentPage : $currentPage, pagingSize : $pagingSize"
            )
            // Raised before the call so the offset passed to the repository names the next page.
            currentPage++
            val repoKey = repo.getRepoKey()
            return repo.getMoreLoadGidamooNewsList(repoKey, DataLoadType.TypeOffset(currentPage, pagingSize)).toFlow().map { list ->
                if (currentPage == 0 && list.isEmpty()) {
                    GidamooNewsViewState(UiState.UI_DATA_EMPTY)
                } else {
                    // The selected count includes only normal entries whose isSelected is true.
                    GidamooNewsViewState(UiState.UI_DATA_CHANGED, null, list, list.filterIsInstance<GidamooNewsListNormalViewData>().count { it.isSelected })
                }
            }.catch {
                // On failure the flag is cleared and the page rolled back, so the next qualifying
                // scroll asks for the same page again.
                moreLoading = false
                currentPage--
                emit(GidamooNewsViewState(UiState.UI_DATA_LOAD_FAILURE, ErrorInfo(it.getErrorCode(), it.message ?: "error")))
            }.onStart {
                // The more-loading state is emitted before any repository value.
                emit(GidamooNewsViewState(UiState.UI_DATA_MORE_LOADING))
            }
        } else {
            return flowOf(GidamooNewsViewState(UiState.UI_DATA_NO_CHANGED))
        }

    }

    fun loadGidamooNewsList(forceLoad: Boolean): Flow<GidamooNewsViewState> {
        // A user who is not logged in gets UI_NEED_LOGIN, and the repository is never touched.
        if (LoginManager.getInstance().isLogin()) {
            val repoKey = repo.getRepoKey()
            if (forceLoad) {
                // A forced load clears this key's cache before fetching, and forceLoad is also
                // passed on to the fetch.
                repo.clearCacheData(repoKey)
            }
            // Resets paging so that the next loadMoreGidamooNewsList call requests page 1.
            // moreLoading is not changed here.
            previousTotal = 0
            pagingSize = 30
            currentPage = 0
            return repo.getGidamooNewsList(repoKey, forceLoad, DataLoadType.TypeOffset(currentPage, pagingSize)).toFlow()
                .map { list ->
                    if (currentPage == 0 && list.isEmpty()) {
                        GidamooNewsViewState(UiState.UI_DATA_EMPTY)
                    } else {
                        // Unlike the more-load path, this state carries no selected count.
                        GidamooNewsViewState(UiState.UI_DATA_CHANGED, null, list)
                    }
                }.catch {
                    emit(GidamooNewsViewState(UiState.UI_DATA_LOAD_FAILURE, ErrorInfo(it.getErrorCode(), it.message ?: "error")))
                }.onStart {
                    emit(GidamooNewsViewState(UiState.UI_DATA_LOADING))
                }
        } else {
            return flowOf(GidamooNewsViewState(UiState.UI_NEED_LOGIN))
        }

    }

    fun deleteSelectedItems(): Flow<GidamooNewsViewState> {
        val repoKey = repo.getRepoKey()
        return repo.deleteSelectData(repoKey).toFlow().map { list ->
            GidamooNewsViewState(UiState.UI_DATA_DELETED, null, list)
        }.catch {
            // message.toString() turns a null message into the text "null".
            emit(GidamooNewsViewState(UiState.UI_DATA_DELETED_FAILURE, ErrorInfo(it.getErrorCode(), it.message.toString())))
        }.onStart {
            emit(GidamooNewsViewState(UiState.UI_DATA_LOADING))
        }
    }

    fun select(data: GidamooNewsListNormalViewData): Flow<GidamooNewsViewState> {
        val repoKey = repo.getRepoKey()
        // Has no catch or onStart, so repository exceptions reach the collector and no loading
        // state is emitted.
        return repo.select(repoKey, data).toFlow().map { list ->
            GidamooNewsViewState(UiState.UI_DATA_SELECTED, null, list, list.filterIsInstance<GidamooNewsListNormalViewData>().count { it.isSelected })
        }
    }

    fun selectAll(isSelectAll: Boolean): Flow<GidamooNewsViewState> {
        val repoKey = repo.getRepoKey()
        // Emits the selected state with the list only, with no selected count.
        return repo.selectAll(repoKey, isSelectAll).toFlow().map { list ->
            GidamooNewsViewState(UiState.UI_DATA_SELECTED, data = list)
        }
    }

    fun showDeletePopUp(): Flow<GidamooNewsViewState> {
        val repoKey = repo.getRepoKey()
        return repo.getSelectCount(repoKey).toFlow().map {
            GidamooNewsViewState(UiState.UI_SHOW_DELETE_POPUP, selectedCount = it)
        }.onStart {
            emit(GidamooNewsViewState(UiState.UI_SHOW_DELETE_POPUP_LOADING))
        }
    }

    fun checkNetworkForLogin(): Flow<GidamooNewsViewState> =
        flowOf(GidamooNewsViewState(if (NetworkManager.getInstance().checkConnect(AppContextHolder.getContext()) != null) {
            UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN
        } else {
            UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN
        })).onStart {
            emit(GidamooNewsViewState(UiState.UI_DATA_LOADING))
        }

}

/*
 * Turns repository calls for a paged, selectable news list into flows of view states for the
 * screen. Each public method wraps one repository call: onStart emits a loading state, map turns
 * the result into a data, empty or selected state, and catch, where present, turns errors into a
 * failure state. The paging fields are shared across calls. loadGidamooNewsList and
 * loadTotalGidamooNewsList reset them, and loadMoreGidamooNewsList advances them as the user
 * scrolls, so a first-page load should come before scroll-driven loads.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewState.UiState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class GidamooNewsUseCase(private val repo: GidamooNewsRepository) : BaseUseCase() {
    private val DEBUG = Logger.LOG_ENABLE_MVI
    /**
     * A page is requested once the last visible row is within this many rows of the end of the
     * list.
     */
    private val visibleThreshold: Int = 5
    /**
     * Item count recorded when a more-load starts, so the in-flight check can tell when the list
     * has grown past it.
     */
    private var previousTotal: Int = 0
    /**
     * In-flight flag for more-loads; while it is set, scroll events report no change instead of
     * requesting another page.
     */
    private var moreLoading = false
    /**
     * Zero-based page index passed as the offset page to the repository.
     */
    internal var currentPage: Int = 0
    internal var pagingSize: Int = 30

    fun loadGidamooNewsList(forcedLoad: Boolean): Flow<GidamooNewsViewState> {
        // Without a login, the flow emits only UI_NEED_LOGIN and the repository is never called.
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                GidamooNewsViewState(UiState.UI_NEED_LOGIN)
            )
        }
        val repoKey = repo.getRepoKey()
        // A forced load clears this key's cached data before the fetch.
        if (forcedLoad) {
            repo.clearCacheData(repoKey)
        }
        // The paging position returns to the first page, but moreLoading is left as it is.
        previousTotal = 0
        pagingSize = 30
        currentPage = 0

        return repo.getGidamooNewsList(
            repoKey, forcedLoad, DataLoadType.TypeOffset(currentPage, pagingSize)
        ).toFlow()
            .map {
                // currentPage was just set to 0, so an empty first page always maps to
                // UI_DATA_EMPTY.
                if (currentPage == 0 && it.isEmpty()) {
                    GidamooNewsViewState(UiState.UI_DATA_EMPTY)
                } else {
                    GidamooNewsViewState(
                        UiState.UI_DATA_CHANGED
                        , data = it
                    )
                }
            }
            .catch { cause ->
                emit(
                    GidamooNewsViewState(
                        UiState.UI_DATA_LOAD_FAILURE
                        , errorInfo = ErrorInfo(
                            cause.getErrorCode(), cause.message
                                ?: "error"
                        )
                    )
                )
            }
            .onStart {
                // onStart is applied after catch, so the loading state is emitted first, and catch
                // covers only the repository flow and the mapping.
                emit(
                    GidamooNewsViewState(UiState.UI_DATA_LOADING)
                )
            }
    }

    /**
     * Called on scroll events with the list's item counts; it requests at most one next page at a
     * time.
     */
    fun loadMoreGidamooNewsList(
        totalItemCount: Int, visibleItemCount: Int, firstVisibleItem: Int
    ): Flow<GidamooNewsViewState> {
        if (DEBUG) {
            Logger.info(
                Logger.Tag.MVI,
                "GidamooNewsUseCase: loadMoreData - totalItemCount : ${totalItemCount}, previousTotal : ${previousTotal}, visibleItemCount : ${visibleItemCount}, firstVisibleItem : ${firstVisibleItem}"
            )
        }
        // item load list check
        val listSize =
            if (currentPage != 0) (pagingSize * currentPage) else (pagingSize)
        // Worked example: with pagingSize 30 and currentPage 2, the list should hold 60 items. A
        // total of 45 means the last page came back short, so no further page is requested. Pages
        // 0 and 1 both expect 30.
        if (totalItemCount < listSize) {
            return flowOf(
                GidamooNewsViewState(
                    UiState.UI_DATA_NO_CHANGED
                )
            )
        }

        if (moreLoading) {
            // The in-flight flag clears after the list has grown by more than one item past the
            // count recorded when the request started, or when the request fails. This call still
            // reports no change, so the next scroll event can request a page.
            if (totalItemCount - 1 > previousTotal) {
                moreLoading = false
            }
            return flowOf(
                GidamooNewsViewState(
                    UiState.UI_DATA_NO_CHANGED
                )
            )
        }

        // Worked example: total 30, visible 10, first 15 gives 20 <= 20, so the next page loads.
        // With first 14, 20 <= 19 fails and the method falls through to no change.
        if (totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            moreLoading = true
            previousTotal = totalItemCount

            if (DEBUG) {
                Logger.info(
                    Logger.Tag.MVI,
                    "GidamooNewsUseCase: loadMoreData currentPage : ${currentPage}, pagingSize : ${pagingSize}"
                )
            }
            // Incremented before the request so the offset names the next page, for example page 1
            // at size 30.
            currentPage++

            val repoKey = repo.getRepoKey()

            return repo.getMoreLoadGidamooNewsList(
                repoKey, DataLoadType.TypeOffset(currentPage, pagingSize)
            ).toFlow()
                .map {
                    // currentPage is at least 1 here after the increment, so an empty page maps to
                    // UI_DATA_CHANGED with empty data.
                    if (currentPage == 0 && it.isEmpty()) {
                        GidamooNewsViewState(UiState.UI_DATA_EMPTY)
                    } else {
                        // Only GidamooNewsViewData entries are counted for selectedCount; other
                        // item types in the list are ignored.
                        GidamooNewsViewState(
                            UiState.UI_DATA_CHANGED
                            , data = it
                            , selectedCount = it.filterIsInstance<GidamooNewsViewData>()
                                .filter { it.isSelected }.size
                        )
                    }
                }
                .catch { cause ->
                    moreLoading = false
                    // Undoing the increment and clearing the flag lets the next scroll event
                    // request the same page again.
                    currentPage--
                    emit(
                        GidamooNewsViewState(
                            UiState.UI_DATA_LOAD_FAILURE
                            , errorInfo = ErrorInfo(
                                cause.getErrorCode(), cause.message
                                    ?: "error"
                            )
                        )
                    )
                }
                .onStart {
                    // More-loading is a separate state from UI_DATA_LOADING, so the screen can
                    // show it differently from a full reload.
                    emit(
                        GidamooNewsViewState(UiState.UI_DATA_MORE_LOADING)
                    )
                }
        }

        return flowOf(
            GidamooNewsViewState(
                UiState.UI_DATA_NO_CHANGED
            )
        )
    }

    /**
     * Refetches from page 0 with forcedLoad true, using PageSize when given so every loaded row
     * can come back in one request. It then rebuilds currentPage from the result size. pagingSize
     * is not changed.
     */
    fun loadTotalGidamooNewsList(PageSize: Int?): Flow<GidamooNewsViewState> {
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                GidamooNewsViewState(UiState.UI_NEED_LOGIN)
            )
        }
        val repoKey = repo.getRepoKey()
        previousTotal = 0
        currentPage = 0

        return repo.getGidamooNewsList(
            repoKey,
            true,
            DataLoadType.TypeOffset(currentPage, (PageSize ?: pagingSize))
        ).toFlow()
            .map {
                // Worked example: 75 items with pagingSize 30 gives 74 / 30 = 2. An empty list
                // gives -1 / 30 = 0, because Kotlin integer division truncates toward zero, so it
                // maps to UI_DATA_EMPTY.
                currentPage = (it.size - 1) / pagingSize
                if (currentPage == 0 && it.isEmpty()) {
                    GidamooNewsViewState(UiState.UI_DATA_EMPTY)
                } else {
                    GidamooNewsViewState(
                        UiState.UI_DATA_CHANGED
                        , data = it
                    )
                }
            }
            .catch { cause ->
                emit(
                    GidamooNewsViewState(
                        UiState.UI_DATA_LOAD_FAILURE
                        , errorInfo = ErrorInfo(
                            cause.getErrorCode(), cause.message
                                ?: "error"
                        )
                    )
                )
            }
            .onStart {
                emit(
                    GidamooNewsViewState(UiState.UI_DATA_LOADING)
                )
            }
    }

    /**
     * Passes the item to the repository's select and recounts the selected items in the list it
     * returns. This flow has no catch, so errors reach the collector.
     */
    fun select(data: GidamooNewsViewData): Flow<GidamooNewsViewState> {
        return repo.select(repo.getRepoKey(), data).toFlow()
            .map { dataInfo ->
                val itemCount = dataInfo.filterIsInstance<GidamooNewsViewData>().filter {
                    it.isSelected
                }.size
                GidamooNewsViewState(UiState.UI_DATA_SELECTED, data = dataInfo, selectedCount = itemCount)
            }
    }

    /**
     * Unlike select, this state sets no selectedCount.
     */
    fun selectAll(selectAll: Boolean): Flow<GidamooNewsViewState> {
        return repo.selectAll(repo.getRepoKey(), selectAll).toFlow()
            .map { dataInfo ->
                GidamooNewsViewState(UiState.UI_DATA_SELECTED, data = dataInfo)
            }
    }

    fun showDeletePopUp(): Flow<GidamooNewsViewState> {
        // The loading state is emitted before the repository supplies the count shown in the
        // delete popup.
        return repo.getSelectCount(repo.getRepoKey()).toFlow().map { count ->
            GidamooNewsViewState(UiState.UI_SHOW_DELETE_POPUP, selectedCount = count)
        }.onStart {
            emit(GidamooNewsViewState(UiState.UI_SHOW_DELETE_POPUP_LOADING))
        }
    }

    /**
     * On failure, message.toString() turns a null message into the text "null", where the other
     * methods fall back to "error".
     */
    fun deleteSelectedItems(): Flow<GidamooNewsViewState> {
        return repo.deleteSelectData(repo.getRepoKey()).toFlow()
            .map {
                GidamooNewsViewState(UiState.UI_DATA_DELETED, data = it)
            }
            .catch {
                emit(
                    GidamooNewsViewState(
                        UiState.UI_DATA_DELETED_FAILURE
                        , errorInfo = ErrorInfo(
                            it.getErrorCode(), it.message.toString()
                        )
                    )
                )

            }.onStart {
                emit(
                    GidamooNewsViewState(UiState.UI_DATA_LOADING)
                )
            }
    }

    fun checkNetworkForLogin(): Flow<GidamooNewsViewState> {
        // A non-null exception from checkConnect is treated as not connected.
        val exception: Exception? = NetworkManager.getInstance().checkConnect(AppContextHolder.getContext())
        val uiState = if (exception != null) UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN else UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN

        return flowOf(
            GidamooNewsViewState(uiState))
            .onStart {
                // The collector always sees UI_DATA_LOADING before the single connection result.
                emit(GidamooNewsViewState(UiState.UI_DATA_LOADING))
            }
    }

}

/*
 * Turns MyNewsRepository calls into flows of MyNewsViewState for a news list. The request flows
 * emit a loading state first, then a data, empty or failure state. loadMyNewsList resets the
 * paging fields and fetches the first page. loadMoreMyNewsList reads scroll positions and asks for
 * the next cursor page only when the list is near its end and no more-load is pending. The paging
 * fields are mutable state shared across calls, so loadMyNewsList is expected to run before any
 * more-loads.
 */
package com.obnevik.kakaowebtoon.framework.usecase.news

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListNormalViewData
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.news.my.MyNewsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.news.my.MyNewsViewState.UiState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.network.NetworkManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MyNewsUseCase(private val repo: MyNewsRepository) : BaseUseCase() {

    private val DEBUG = Logger.LOG_ENABLE_MVI
    private val pagingSize = 30
    /**
     * Item count when the pending more-load started; later totals are compared against it to clear
     * moreLoading.
     */
    private var previousTotal = 0
    /**
     * Keeps one more-load in flight at a time; set when a request starts, cleared by later growth
     * or by failure.
     */
    private var moreLoading = false
    private val visibleThreshold = 5
    /**
     * Pages taken as loaded; reset to 1 by loadMyNewsList.
     */
    private var currentPage = 1

    fun loadMoreMyNewsList(totalItemCount: Int, visibleItemCount: Int, firstVisibleItem: Int, cursor: String): Flow<MyNewsViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "MyNewsUseCase: loadMoreData - totalItemCount : $totalItemCount, previousTotal : $previousTotal, visibleItemCount : $visibleItemCount, firstVisibleItem : $firstVisibleItem")

        // A total below full pages means the last page came back short, so nothing more is
        // fetched. Example: with currentPage 1, a total of 24 is below 30 and stops here, while a
        // total of 30 goes on.
        if (totalItemCount < pagingSize * currentPage) {
            return flowOf(MyNewsViewState(UiState.UI_DATA_NO_CHANGED))
        }

        if (moreLoading) {
            // A pending load is cleared when the list holds at least two more items than when it
            // started (or when it fails). That call still returns UI_DATA_NO_CHANGED.
            if (totalItemCount - 1 > previousTotal) {
                moreLoading = false
            }
            return flowOf(MyNewsViewState(UiState.UI_DATA_NO_CHANGED))
        } else if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            moreLoading = true
            previousTotal = totalItemCount
            if (DEBUG) Logger.info(Logger.Tag.MVI, "MyNewsUseCase: loadMoreData currentPage : $currentPage, pagingSize : $pagingSize")
            // Incremented before the request, so the currentPage == 1 check in map is false for
            // more-loads, and an empty extra page becomes UI_DATA_CHANGED rather than
            // UI_DATA_EMPTY. A failed request takes it back.
            ++currentPage
            val repoKey = repo.getRepoKey()
            return repo.getMoreLoadMyNewsList(repoKey, DataLoadType.TypeCursor(cursor, pagingSize)).toFlow()
                    .map {
                        if (currentPage == 1 && it.isEmpty())
                            MyNewsViewState(UiState.UI_DATA_EMPTY)
                        else
                            MyNewsViewState(UiState.UI_DATA_CHANGED, data = it)

                    }
                    .catch {
                        // Clearing the flag lets the next scroll event retry the same page.
                        moreLoading = false
                        --currentPage
                        // The code comes from getErrorCode, and an error without a message gets
                        // the text "error".
                        emit(MyNewsViewState(UiState.UI_DATA_LOAD_FAILURE, errorInfo = MyNewsViewState.ErrorInfo(it.getErrorCode(), it.message
                                ?: "error")))
                    }
                    .onStart {
                        //add loading
                        emit(MyNewsViewState(UiState.UI_DATA_LOADING))
                    }
        }

        return flowOf(MyNewsViewState(UiState.UI_DATA_NO_CHANGED))
    }

    fun loadMyNewsList(forceLoad: Boolean, cursor: String): Flow<MyNewsViewState> {
        // Signed-out users get UI_NEED_LOGIN without any request, and the paging fields are left
        // as they were.
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(MyNewsViewState(MyNewsViewState.UiState.UI_NEED_LOGIN))
        }

        // Resetting here restarts both the full-page check and the currentPage test in map from
        // the first page.
        previousTotal = 0
        currentPage = 1
        return repo.getMyNewsList(repo.getRepoKey(), DataLoadType.TypeCursor(cursor, pagingSize), forceLoad).toFlow()
                .map {
                    // currentPage is 1 for this load, so an empty first page gives UI_DATA_EMPTY.
                    if (currentPage == 1 && it.isEmpty())
                        MyNewsViewState(UiState.UI_DATA_EMPTY)
                    else
                        MyNewsViewState(UiState.UI_DATA_CHANGED, data = it)
                }
                .catch {
                    emit(MyNewsViewState(UiState.UI_DATA_LOAD_FAILURE, errorInfo = MyNewsViewState.ErrorInfo(it.getErrorCode(), it.message
                            ?: "error")))
                }
                .onStart {
                    //add loading
                    emit(MyNewsViewState(UiState.UI_DATA_LOADING))
                }
    }

    fun postLastReadTime(data: MyNewsListNormalViewData): Flow<MyNewsViewState> {
        // The current user's id is sent with the item id so the repository can record the read
        // time.
        val userId = LoginManager.getInstance().getUserId()

        return repo.postLastReadTime(data, userId, data.getId()).toFlow()
                .map {
                    // The completion state carries the item's landingUrl alongside the repository
                    // result.
                    MyNewsViewState(UiState.UI_MY_NEWS_READ_POST_COMPLETE, data = it, landingUrl = data.landingUrl)

                }
                .catch {
                    // Unlike the list loads, a failure here emits no error code or message.
                    emit(MyNewsViewState(UiState.UI_MY_NEWS_READ_POST_FAILURE))
                }
                .onStart {
                    //add loading
                    emit(MyNewsViewState(UiState.UI_MY_NEWS_READ_POST_LOADING))
                }
    }

    fun checkNetworkForLogin(): Flow<MyNewsViewState> {
        // A non-null result from checkConnect is read as not connected, and null as connected.
        val uiState = if (NetworkManager.getInstance().checkConnect(AppContextHolder.getContext()) != null) {
            UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN
        } else {
            UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN
        }

        // The check above runs when this method is called, not when the flow is collected, so the
        // result reflects the network at call time.
        return flowOf(MyNewsViewState(uiState))
                .onStart {
                    //add loading
                    emit(MyNewsViewState(UiState.UI_DATA_LOADING))
                }
    }
}

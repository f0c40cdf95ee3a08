/*
 * Turns the news repository's list and read-time calls into flows of MyNewsViewState for the
 * caller. Each method returns a flow that first emits a loading state through onStart. After that
 * it emits either one success state built from the repository result or a failure state from
 * catch. The repository key comes from repo.getRepoKey() on every call. The login status is
 * checked before the list flow is built, and the network and login checks end in one state without
 * calling the repository.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.coroutine.isEmpty
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsListMetaData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.suspendToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MyNewsUseCase(private val repo: MyNewsRepository) : BaseUseCase() {

    private val DEBUG = Logger.LOG_ENABLE_MVI

    /**
     * The connection check runs when this method is called, not when the flow is collected.
     * Collecting the returned flow later still reports that earlier result, after a
     * UI_DATA_LOADING state.
     */
    fun checkNetworkForLogin(): Flow<MyNewsViewState> {
        // a non-null result from checkConnect means there is no connection
        var state = if (NetworkManager.getInstance().checkConnect(AppContextHolder.getContext()) != null) {
            MyNewsViewState.UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN
        } else {
            MyNewsViewState.UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN
        }
        return flowOf(MyNewsViewState(state))
                .onStart { emit(MyNewsViewState(MyNewsViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * Unlike loadMyNewsList, there is no login check and no empty check, so an empty page still
     * maps to UI_DATA_CHANGED with an empty data list. The key is read once here, before the flow
     * is built.
     */
    suspend fun loadMoreMyNewsList(): Flow<MyNewsViewState> {
        val reqKey = repo.getRepoKey()
        return suspendToFlow { repo.getMoreLoadMyNewsList(reqKey) }
                .map {
                    MyNewsViewState(
                            MyNewsViewState.UiState.UI_DATA_CHANGED,
                            data = it.viewDataList.filterIsInstance<MyNewsListViewData>(),
                            meta = it.metaData as MyNewsListMetaData
                    )
                }
                .catch {
                    // catch sits after map, so errors from both the repository call and the
                    // mapping end up here as UI_DATA_LOAD_FAILURE. A null message falls back to
                    // "error".
                    emit(
                            MyNewsViewState(
                                    MyNewsViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    MyNewsViewState.ErrorInfo(
                                            it.getErrorCode(),
                                            it.message ?: "error"
                                    )
                            )
                    )
                }
                .onStart { emit(MyNewsViewState(MyNewsViewState.UiState.UI_DATA_LOADING)) }
    }

    suspend fun loadMyNewsList(forceLoad: Boolean): Flow<MyNewsViewState> {
        if (!LoginManager.getInstance().isLogin()) {
            // Without a login the result is a single UI_NEED_LOGIN state, with no loading state
            // first and no repository call.
            return flowOf(MyNewsViewState(MyNewsViewState.UiState.UI_NEED_LOGIN))
        }
        return suspendToFlow { repo.getMyNewsList(repo.getRepoKey(), forceLoad) }
                .map {
                    // An empty result becomes UI_DATA_EMPTY, not a changed list with no items.
                    if (it.isEmpty()) {
                        MyNewsViewState(MyNewsViewState.UiState.UI_DATA_EMPTY)
                    } else {
                        MyNewsViewState(
                                MyNewsViewState.UiState.UI_DATA_CHANGED,
                                data = it.viewDataList.filterIsInstance<MyNewsListViewData>(),
                                meta = it.metaData as MyNewsListMetaData
                        )
                    }
                }
                .catch {
                    emit(
                            MyNewsViewState(
                                    MyNewsViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    MyNewsViewState.ErrorInfo(
                                            it.getErrorCode(),
                                            it.message ?: "error"
                                    )
                            )
                    )
                }
                .onStart { emit(MyNewsViewState(MyNewsViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * The item is passed both whole and as its id, together with the current user id. That user id
     * is read when the flow runs. On success the state carries the returned list plus
     * data.landingUrl from the item passed in.
     */
    suspend fun postLastReadTime(data: MyNewsViewData): Flow<MyNewsViewState> {
        return suspendToFlow {
            repo.postLastReadTime(
                    repo.getRepoKey(), data, LoginManager.getInstance().userId, data.id
            )
        }
                .map {
                    MyNewsViewState(
                            MyNewsViewState.UiState.UI_MY_NEWS_READ_POST_COMPLETE,
                            data = it.viewDataList.filterIsInstance<MyNewsListViewData>(),
                            meta = it.metaData as MyNewsListMetaData,
                            landingUrl = data.landingUrl
                    )
                }
                .catch {
                    // This failure state carries no ErrorInfo, unlike the failure states of the
                    // list loads.
                    emit(MyNewsViewState(MyNewsViewState.UiState.UI_MY_NEWS_READ_POST_FAILURE))
                }
                .onStart { emit(MyNewsViewState(MyNewsViewState.UiState.UI_MY_NEWS_READ_POST_LOADING)) }

    }
}

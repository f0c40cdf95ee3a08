package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Use case that turns purchased-list repository results into MyPurchasedViewState flows. Each flow
 * starts with a loading state, and most map errors to a failure state.
 */
class MyPurchasedUseCase(private val repo: MyPurchasedRepository) : BaseUseCase() {


    /**
     * ViewModel initialize
     */
    fun loadMyPurchaseList(
        showOnly: Boolean,
        refresh: Boolean,
        loadingLayer: Boolean = true
    ): Flow<MyPurchasedViewState> {
        // Login is checked once, when the flow is built, not each time it is collected.
        val loggedIn = LoginManager.getInstance().isLogin()
        return if (loggedIn) {
            repo.getMyPurchasedShowOnlyList(repo.getRepoKey(), showOnly)
                .toFlow()
                .flatMapMerge {
                    flow {
                        // An empty result maps to SHOW_ONLY_EMPTY when refresh is true and to
                        // SHOW_AND_HIDE_EMPTY otherwise.
                        if (it.isEmpty()) emit(
                            MyPurchasedViewState(
                                uiState = if (refresh) MyPurchasedViewState.UiState.UI_DATA_SHOW_ONLY_EMPTY
                                else MyPurchasedViewState.UiState.UI_DATA_SHOW_AND_HIDE_EMPTY
                            )
                        )
                        emit(
                            MyPurchasedViewState(
                                uiState = MyPurchasedViewState.UiState.UI_DATA_CHANGED,
                                data = it,
                                isEmpty = false
                            )
                        )
                    }
                }
                .catch {
                    // This catches errors from the repository flow and from the flatMapMerge
                    // block. A null message becomes the text "null", not an empty string.
                    emit(
                        MyPurchasedViewState(
                            uiState = MyPurchasedViewState.UiState.UI_DATA_LOAD_FAILURE,
                            errorInfo = MyPurchasedViewState.ErrorInfo(
                                getErrorCode(it),
                                getErrorType(it),
                                it.message.toString()
                            )
                        )
                    )
                }.onStart {
                    // This sits after catch, so the loading state is emitted before any data or
                    // failure state. It also carries showOnly so the view knows which list is
                    // selected.
                    emit(
                        MyPurchasedViewState(
                            uiState = if (loadingLayer) MyPurchasedViewState.UiState.UI_DATA_NOT_YET
                            else MyPurchasedViewState.UiState.UI_DATA_CLEAR_LOADING,
                            currentSelectedList = showOnly
                        )
                    )
                }
        } else {
            flow {
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_ENTRY
                    )
                )
            }.onStart { MyPurchasedViewState(uiState = MyPurchasedViewState.UiState.UI_DATA_NOT_YET) }
        }
    }

    /**
     * 필터 변경
     */
    fun changeSortTypeMyPurchasedList(
    ): Flow<MyPurchasedViewState> =
        repo.changeSortTypeMyPurchasedList(repo.getRepoKey())
            .toFlow()
            .flatMapMerge {
                flow {
                    emit(
                        MyPurchasedViewState(
                            uiState = MyPurchasedViewState.UiState.UI_DATA_BUTTON_LAYER,
                            refreshButtonLayer = it.isNotEmpty(),
                            currentSortType = repo.getSortTypeInfo()?.currentSortType,
                        )
                    )
                    // The button-layer state always comes before the sorted list, in this order,
                    // for each result.
                    emit(
                        MyPurchasedViewState(
                            uiState = MyPurchasedViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE,
                            data = it,
                            currentSortType = repo.getSortTypeInfo()?.currentSortType
                        )
                    )
                }
            }
            .catch {
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = MyPurchasedViewState.ErrorInfo(
                            getErrorCode(it),
                            getErrorType(it),
                            it.message.toString()
                        )
                    )
                )
            }.onStart {
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_CLEAR_LOADING,
                    )
                )
            }

    /**
     * 편수편집 리스트 로딩
     */
    fun loadMyPurchaseListForEdit(): Flow<MyPurchasedViewState> =
        repo.getMyPurchasedShowAndHideList(repo.getRepoKey())
            .toFlow()
            .map {
                // With no catch here, load errors reach the collector instead of becoming a
                // failure state.
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_VISIBLE_DETAIL_LIST,
                    data = it
                )
            }.onStart {
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_CLEAR_LOADING,
                    )
                )
            }


    /**
     * 추가 로드(더 보기 버튼 눌렀을 때)
     */
    fun loadMoreMyPurchaseList(
        showOnly: Boolean,
    ): Flow<MyPurchasedViewState> =
        repo.getMyPurchasedMoreDataList(repo.getRepoKey(), showOnly)
            .toFlow()
            .map {
                // showOnly is echoed back so appended items go to the list that requested them.
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_ADD_UPDATE,
                    data = it,
                    currentSortType = repo.getSortTypeInfo()?.currentSortType,
                    currentSelectedList = showOnly
                )
            }
            .catch {
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = MyPurchasedViewState.ErrorInfo(
                            getErrorCode(it),
                            getErrorType(it),
                            it.message.toString()
                        )
                    )
                )
            }
            .onStart {
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_CLEAR_LOADING
                    )
                )
            }

    fun detailListOpen(
        contentId: Long
    ): Flow<MyPurchasedViewState> =
        repo.getMyPurchasedContent(repo.getRepoKey(), contentId)
            .toFlow()
            .map {
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_DETAIL_OPEN,
                    item = it
                )
            }.catch {
                // A detail failure carries no error info, only a null item.
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_DETAIL_OPEN_FAILED,
                        item = null
                    )
                )
            }.onStart {
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_NOT_YET,
                        item = null
                    )
                )
            }

    /**
     * 공개 상태를 바꾼 뒤, 완료되면 변경 내용을 전송
     */
    fun changeVisibleState(contentId: Long): Flow<MyPurchasedViewState> {
        // The key is read once, so the toggle and the send that follows use the same repository
        // key.
        val repoKey = repo.getRepoKey()
        return repo.toggleVisibleState(repoKey, contentId)
            .toFlow()
            .map {
                // The first value of the pair is the empty flag and the second is the updated
                // list.
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_CHANGED,
                    isEmpty = it.first,
                    data = it.second
                )
            }
            .onCompletion {
                // The send starts only after the toggle flow finishes, so the collector sees
                // VISIBLE_STATE_CHANGED before VISIBLE_STATE_COMPLETED. Its first value is the
                // toast message and its second is the refresh-button flag.
                emitAll(repo.sendVisibleState(repoKey, contentId)
                    .toFlow()
                    .map {
                        MyPurchasedViewState(
                            uiState = MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_COMPLETED,
                            toastMessage = it.first,
                            refreshButtonLayer = it.second
                        )
                    }
                )
            }.onStart {
                emit(
                    MyPurchasedViewState(
                        uiState = MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_CHANGING
                    )
                )
            }
    }

}

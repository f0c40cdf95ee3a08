/*
 * Turns repository calls for a purchased list into flows of MyPurchasedViewState for a view model
 * to collect. Most methods get a key from repo.getRepoKey(), convert the repository result with
 * toFlow(), and map it to one or more view states. Failures go through catch, and a first state
 * goes out through onStart before any repository value arrives. The sort-change path reads
 * repo.sortTypeInfo after the repository has changed it. changeVisibleState runs a toggle and then
 * a send under one key.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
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
 * The repository is the only collaborator held. Every view state comes from its results or from
 * the shared emit helpers.
 */
class MyPurchasedUseCase(internal val repo: MyPurchasedRepository) : BaseUseCase() {


    /**
     * ViewModel initialize
     */
    fun loadMyPurchaseList(
        forceLoad: Boolean,
        useAnimation: Boolean,
        showLoadingView: Boolean
    ): Flow<MyPurchasedViewState> {
        // A logged-out user never reaches the repository. The flow emits a data-loading state and
        // then the need-login state.
        return if (LoginManager.getInstance().isLogin()) {
            // flatMapMerge lets loadMyPurchaseListFlow emit several states for each list and
            // passes it this collector. The catch below also covers failures in those inner flows.
            // onStart emits the loading state before the repository is queried.
            repo.getMyPurchasedShowOnlyList(repo.getRepoKey(), forceLoad)
                .toFlow()
                .flatMapMerge { loadMyPurchaseListFlow(it, useAnimation, this) }
                .catch { emitLoadFailure(it) }
                .onStart { emitLoading(forceLoad, showLoadingView) }
        } else {
            // The element type is given explicitly because the block calls only helpers and emits
            // nothing directly.
            flow<MyPurchasedViewState> { emitNeedLogin() }.onStart { emitDataLoading() }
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
                // Each list the repository emits gives two states in order. First comes the button
                // layer, hidden when the list is empty. Then comes the sorted data.
                flow {
                    // currentSortType is read from the repository when this state is emitted, so
                    // it shows the sort type after the change.
                    emit(
                        MyPurchasedViewState(
                            uiState = MyPurchasedViewState.UiState.UI_DATA_BUTTON_LAYER,
                            isVisibleButtonLayer = it.isNotEmpty(),
                            currentSortType = repo.sortTypeInfo?.currentSortType,
                        )
                    )
                    // This state carries the data itself, while the one before it only sets the
                    // button layer.
                    emit(
                        MyPurchasedViewState(
                            uiState = MyPurchasedViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE,
                            data = it,
                            currentSortType = repo.sortTypeInfo?.currentSortType
                        )
                    )
                }
            }
            .catch { emitLoadFailure(it) }
            .onStart {
                // The clear-loading state goes out first. If the sort change fails, the failure
                // state from catch follows it.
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
                // This chain has no catch, so repository errors reach the collector as exceptions.
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_CHANGED,
                    data = it
                )
            }.onStart { emitDataLoading() }


    /**
     * 추가 로드(더 보기 버튼 눌렀을 때)
     */
    fun loadMoreMyPurchaseList(
        onlyShowType: Boolean,
    ): Flow<MyPurchasedViewState> =
        LoadMoreFlow(repo.getMyPurchasedMoreDataList(repo.getRepoKey(), onlyShowType).toFlow())
            .catch { emitMoreLoadFailure(it) }
            .onStart { emitMoreLoading() }

    /**
     * The state depends on the content's language. If KWRegion.isSameLanguage accepts it, the
     * detail list opens; otherwise the other-language state is sent, and the clicked item goes
     * with either one.
     */
    fun detailListOpen(
        contentId: Long
    ): Flow<MyPurchasedViewState> =
        repo.getMyPurchasedContent(repo.getRepoKey(), contentId)
            .toFlow()
            .map {
                // Content in a language other than the current region's is not opened directly.
                MyPurchasedViewState(
                    uiState = if (KWRegion.isSameLanguage(it.language)) MyPurchasedViewState.UiState.UI_DATA_DETAIL_LIST_OPEN
                    else MyPurchasedViewState.UiState.UI_DATA_OTHER_LANGUAGE,
                    clickedData = it
                )
            }
            .catch { DetailListOpenErrorHandler()(this, it) }
            .onStart { DetailListOpenNothing()(this) }

    /**
     * 공개 상태를 바꾼 뒤, 완료되면 변경 내용을 전송
     */
    fun changeVisibleState(contentId: Long): Flow<MyPurchasedViewState> {
        // The key is read once, so the toggle and the later send use the same key.
        val repoKey = repo.getRepoKey()
        return repo.toggleVisibleState(repoKey, contentId)
            .toFlow()
            .map {
                // The first value of the pair is the item's new show value and the second is the
                // updated list.
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_CHANGED,
                    visibleState = it.first,
                    data = it.second
                )
            }
            .onCompletion { cause ->
                // The send starts only after the toggle flow finishes without error, so the
                // collector sees VISIBLE_STATE_CHANGED before the applied or failed state.
                if (cause == null) {
                    // This flow is appended through emitAll inside onCompletion. Because the catch
                    // below comes after it, a failed send also ends in the load-failure state.
                    emitAll(ChangeVisibleStateFlow(repo.sendVisibleState(repoKey, contentId).toFlow()))
                }
            }
            .catch { emitLoadFailure(it) }
            .onStart { ChangeVisibleStateNothing()(this) }
    }

}

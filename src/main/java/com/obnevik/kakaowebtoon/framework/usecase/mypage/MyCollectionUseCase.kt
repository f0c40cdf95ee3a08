/*
 * Turns my-page collection tab data from MyCollectionRepository into MyCollectionViewState values,
 * each exposed as an RxJava Flowable. Each public method reads or changes data under the key from
 * getRepoKey and maps the result to a UI state. List loading and deletion first emit a loading
 * state and turn errors into failure states, so subscribers never receive an error signal from
 * them. Paging lives in currentPage, which moves forward only when a page loads and goes back to
 * -1 on refresh, so two overlapping list calls would ask for the same page. Opening a title
 * compares its language with the region, and starting home for adult content also checks the
 * user's identity with LoginManager.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import android.os.SystemClock
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.collection.MyCollectionRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * 마이페이지 - 내서재 Tab UseCase
 */

class MyCollectionUseCase(private val repo: MyCollectionRepository) : BaseUseCase() {
    /**
     * Number of items asked for in each page request to getListData.
     */
    private val pagingSize = 48
    /**
     * Starts at -1 so the first request in loadMyCollectionList asks for page 0. A refresh resets it
     * to -1.
     */
    private var currentPage = -1

    /**
     * 내서재 목록 가져오기
     */
    fun loadMyCollectionList(isRefresh : Boolean, checkHasMore: Boolean): Flowable<MyCollectionViewState> {
        // The repository refresh, cache clear and page reset run before the login check, so they
        // happen even for a logged-out user.
        if (isRefresh) {
            repo.refreshData()
            repo.clearCacheData()
            currentPage = -1
        }

        // 로그인이 안되어있을경우
        if (LoginManager.getInstance().isLogin().not()) {
            // A logged-out user gets one need-login state, with no loading state before it and no
            // repository request. The elapsedRealtime stamp makes it unequal to an earlier
            // need-login state.
            return Flowable.just(
                MyCollectionViewState(
                    uiState = MyCollectionViewState.UiState.UI_NEED_LOGIN,
                    uiEmitTime = SystemClock.elapsedRealtime()
                )
            )
        }

        val repoKey = repo.getRepoKey()
        val extras = MyPageExtras()

        // The counter advances only when the page loads successfully, so a failed or skipped page
        // is requested again by the next call.
        val nextPage = currentPage + 1
        // For example, after two successful loads currentPage is 1, so this requests page 2 with
        // 48 items.
        val loadData = repo.getListData(repoKey, nextPage, pagingSize, extras)
            .map {
                // The counter is set inside map, so it moves only when a page arrives.
                currentPage = nextPage
                // count includes only MyPageContentViewData rows. Other MyPageListViewData types
                // in the list are not counted.
                MyCollectionViewState(
                    uiState = MyCollectionViewState.UiState.UI_DATA_CHANGED,
                    ids = it,
                    count = it.filterIsInstance<MyPageContentViewData>().size
                )
            }
        
        // 더 가져올 데이터가 있는지 체크
        val source = if (checkHasMore) {
            // hasMoreData decides whether to fetch. If true, refreshData runs and the page is
            // loaded. If false, an unchanged state is emitted and currentPage stays the same.
            repo.hasMoreData(repoKey, extras).flatMap { enableFetch ->
                if (enableFetch) {
                    repo.refreshData()
                    loadData
                } else {
                    Single.just(MyCollectionViewState(uiState =  MyCollectionViewState.UiState.UI_DATA_UNCHANGED))
                }
            }
        } else loadData

        // An error from hasMoreData or from getListData becomes a failure state, and the stream
        // then completes normally. A null message becomes the text "null" through toString.
        return source.onErrorReturn { throwable ->
            MyCollectionViewState(uiState = MyCollectionViewState.UiState.UI_DATA_LOAD_FAILURE,
                errorInfo = MyCollectionViewState.ErrorInfo(
                    errorCode = throwable.getErrorCode(),
                    errorType = throwable.getErrorType(),
                    errorMessage = throwable.message.toString()))
        }.toFlowable().startWith(
            MyCollectionViewState(uiState = if (isRefresh) {
                // startWith makes the loading state the first emission. A refresh uses the
                // clear-loading variant, and a normal next-page load uses plain loading.
                MyCollectionViewState.UiState.UI_DATA_CLEAR_LOADING
            } else MyCollectionViewState.UiState.UI_DATA_LOADING)
        )
    }

    /**
     * 로컬 컨텐츠 목록 가져오기
     **/
    fun loadContentLocalList(): Flowable<MyCollectionViewState> {
        // Reads only local data for the current key, with no paging, no loading state and no error
        // mapping.
        return repo.getLocalData(repo.getRepoKey()).map {
            MyCollectionViewState(
                uiState = MyCollectionViewState.UiState.UI_DATA_CHANGED,
                ids = it,
                count = it.filterIsInstance<MyPageContentViewData>().size
            )
        }.toFlowable()
    }

    /**
     * 전체 선택
     */
    fun selectAll(isSelected: Boolean): Flowable<MyCollectionViewState> {
        // Marks every item selected or unselected in the repository and emits the updated list as
        // a selection change.
        return repo.selectAll(repo.getRepoKey(), isSelected).map {
            MyCollectionViewState(
                uiState = MyCollectionViewState.UiState.UI_DATA_SELECTED,
                ids = it
            )
        }.toFlowable()
    }

    /**
     * 아이템 선택
     */
    fun select(data: MyPageListViewData) : Flowable<MyCollectionViewState> {

        return repo.select(repo.getRepoKey(), data)
            .map {
                // For example, if the list has three content rows and two of them have isSelected
                // true, selectedCount is 2.
                MyCollectionViewState(
                    uiState = MyCollectionViewState.UiState.UI_DATA_SELECTED,
                    selectedCount = it.filterIsInstance<MyPageContentViewData>().filter { pageContentViewData -> pageContentViewData.isSelected }.size,
                    ids = it)
            }.toFlowable()
    }

    /**
     * 선택 개수로 삭제 팝업 표시
     */
    fun getSelectCount() : Flowable<MyCollectionViewState> {
        return repo.getSelectCount(repo.getRepoKey())
            .map {
                // Emits the repository's count of selected items with a time stamp, so repeated
                // requests produce distinct popup states.
                MyCollectionViewState(
                    uiState = MyCollectionViewState.UiState.UI_SHOW_DELETE_POPUP,
                    uiEmitTime = SystemClock.elapsedRealtime(),
                    selectedCount = it)
            }.toFlowable()
    }

    /**
     * 선택된 컨텐츠 삭제
     */
    fun deleteSelectedItems() : Flowable<MyCollectionViewState> {
        // Emits loading first, then the rows left after deletion, keeping only content rows. A
        // failure becomes a deletion-failure state.
        return repo.deleteSelectData(repo.getRepoKey())
            .map {
                MyCollectionViewState(uiState = MyCollectionViewState.UiState.UI_DATA_DELETED,
                    ids = it.filterIsInstance<MyPageContentViewData>()
                )
            }.toFlowable()
            .onErrorReturn { throwable ->
                MyCollectionViewState(uiState = MyCollectionViewState.UiState.UI_DATA_DELETED_FAILURE,
                    errorInfo = MyCollectionViewState.ErrorInfo(
                        errorCode = throwable.getErrorCode(),
                        errorType = throwable.getErrorType(),
                        errorMessage = throwable.message.toString())
                )
            }.startWith(MyCollectionViewState(uiState = MyCollectionViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * 상세 진입
     */
    fun detailListOpen(data: MyPageListViewData) : Flowable<MyCollectionViewState> {
        return Single.just(data)
            .map {
                // Content in the region's language opens the detail list, and content in another
                // language gets the other-language state. Any other row type gives the no-op state
                // with null ids. This time stamp is in nanoseconds, unlike the millisecond stamps
                // elsewhere.
                MyCollectionViewState(uiState = when (data) {
                    is MyPageContentViewData -> {
                        if (KWRegion.isSameLanguage(data.language)) {
                            MyCollectionViewState.UiState.UI_DATA_DETAIL_LIST_OPEN
                        } else {
                            MyCollectionViewState.UiState.UI_DATA_OTHER_LANGUAGE
                        }
                    }
                    else -> MyCollectionViewState.UiState.UI_DATA_NOTING
                },
                    ids= when (data) {
                        is MyPageContentViewData -> listOf(data)
                        else -> null
                    },
                    uiEmitTime = SystemClock.elapsedRealtimeNanos())
        }.toFlowable()
    }

    /**
     * Home
     */
    fun homeStart(data: MyPageListViewData, position : Int) : Flowable<MyCollectionViewState> {
        return Single.just(data)
            .map {
                MyCollectionViewState(uiState = when (data) {
                    is MyPageContentViewData -> {
                        if (KWRegion.isSameLanguage(data.language)) {
                            MyCollectionViewState.UiState.UI_DATA_HOME_START
                        } else {
                            MyCollectionViewState.UiState.UI_DATA_OTHER_LANGUAGE
                        }
                    }
                    else -> MyCollectionViewState.UiState.UI_DATA_NOTING
                },
                    ids= when (data) {
                        is MyPageContentViewData -> listOf(data)
                        else -> null
                    },
                    adapterPosition = position,
                    uiEmitTime = SystemClock.elapsedRealtimeNanos())
        }.flatMap {
            // Adult verification runs only for adult content whose state is still home-start,
            // which means its language already matched. Other states pass through unchanged.
            val retValue = if(data is MyPageContentViewData && data.isAdult &&
                it.uiState == MyCollectionViewState.UiState.UI_DATA_HOME_START) {
                LoginManager.getInstance().verifyAdultContentHome(data.contentId)
                    .map { result ->
                        return@map when (result) {
                            // ADULT keeps home-start, and NO_ADULT and NEED_VERIFICATION switch to
                            // their own states. Any other result becomes the no-op state, while
                            // ids and position are kept through copy.
                            LoginManager.IdentityResultType.ADULT -> it
                            LoginManager.IdentityResultType.NO_ADULT -> {
                                it.copy(uiState = MyCollectionViewState.UiState.UI_DATA_HOME_START_NO_ADULT)
                            }
                            LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                                it.copy(uiState = MyCollectionViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT)
                            }
                            else -> it.copy(uiState = MyCollectionViewState.UiState.UI_DATA_NOTING)
                        }
                    }
            } else Single.just(it)
            return@flatMap retValue
        }.toFlowable()
    }
}

/*
 * Builds the temp list screen's view states by wrapping MyTempRepository calls in RxJava streams,
 * each emitting one or more MyTempViewState objects for loading, selection, delete confirmation,
 * deletion, and opening a title's detail or home screen. Repository results are mapped straight
 * into a state carrying the list and any counts. The two load methods turn errors into a failure
 * state, while the other methods let repository errors reach the subscriber. getSelectCount and
 * deleteSelectedItems take no items, so they act on whatever selection the repository holds from
 * select and selectAll.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import android.os.SystemClock
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.download.EpisodeFileHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.temp.MyTempRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp.MyTempViewState
import io.reactivex.Flowable

class MyTempUseCase(private val repo: MyTempRepository) : BaseUseCase() {

    /**
     * When refresh is true, the repository is refreshed and its cache cleared before the login
     * check, so this happens even for a logged-out user.
     */
    fun loadMyTempList(refresh: Boolean): Flowable<MyTempViewState> {
        if (refresh) {
            repo.refreshData()
            repo.clearCacheData()
        }

        //로그인 인증여부에 따른 표시
        LoginManager.getInstance().let {
            if (!it.isLogin()) {
                // A logged-out user gets one UI_NEED_LOGIN state and the repository list is never
                // queried; eventTime is stamped from the elapsed-realtime clock.
                return Flowable.just(
                    MyTempViewState(
                        MyTempViewState.UiState.UI_NEED_LOGIN,
                        eventTime = SystemClock.elapsedRealtime()
                    ))
            }
        }

        // startWith makes every subscriber see UI_DATA_LOADING first, then either the data state
        // or the failure state.
        return repo.getListData(MyPageExtras())
            .map {
                // dataCount counts only MyPageContentViewData entries, so a list of three rows
                // where one is some other MyPageListViewData type gives dataCount 2 while data
                // keeps all three.
                MyTempViewState(
                    MyTempViewState.UiState.UI_DATA_CHANGED,
                    data = it,
                    dataCount = it.filterIsInstance<MyPageContentViewData>().size,
                )
            }
            .onErrorReturn {
                // Any error becomes a failure state with a fixed code 400 and the throwable's
                // text, so the stream completes normally instead of erroring.
                MyTempViewState(
                    MyTempViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = MyTempViewState.ErrorInfo(400, it.toString())
                )
            }
            .toFlowable()
            .startWith(MyTempViewState(MyTempViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Unlike loadMyTempList, there is no refresh, no login check and no loading state first; the
     * mapping and error handling are the same.
     */
    fun loadMyTempListNoTitle(): Flowable<MyTempViewState> {
        return repo.getListDataNoTitle()
            .map {
                MyTempViewState(
                    MyTempViewState.UiState.UI_DATA_CHANGED,
                    data = it,
                    dataCount = it.filterIsInstance<MyPageContentViewData>().size,
                )
            }
            .onErrorReturn {
                MyTempViewState(
                    MyTempViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = MyTempViewState.ErrorInfo(400, it.toString())
                )
            }
            .toFlowable()
    }

    fun selectAll(isSelectAll: Boolean): Flowable<MyTempViewState> {
        // There is no onErrorReturn here, so a repository error reaches the subscriber, and
        // selectedCount is left unset, unlike in select.
        return repo.selectAll(isSelectAll)
            .map {
                MyTempViewState(MyTempViewState.UiState.UI_DATA_SELECTED, data = it)
            }
            .toFlowable()

    }

    fun select(data: MyPageListViewData): Flowable<MyTempViewState> {
        return repo.select(data)
            .map {
                // selectedCount is the number of returned rows whose isSelected is true, for
                // example 5 rows with 2 selected gives 2.
                MyTempViewState(
                    MyTempViewState.UiState.UI_DATA_SELECTED,
                    data = it,
                    selectedCount = it.count { it.isSelected }
                )
            }
            .toFlowable()
    }

    fun getSelectCount(): Flowable<MyTempViewState> {
        // The repository key is read once and passed to getSelectCount; the resulting count is
        // shown as UI_SHOW_DELETE_POPUP with a fresh eventTime.
        return repo.getRepoKey().let { key ->
            repo.getSelectCount(key)
                .map {
                    MyTempViewState(
                        MyTempViewState.UiState.UI_SHOW_DELETE_POPUP,
                        selectedCount = it,
                        eventTime = SystemClock.elapsedRealtime())
                }
                .toFlowable()
        }
    }

    fun deleteSelectedItems(): Flowable<MyTempViewState> {
        return repo.deleteSelectedItems()
            .flatMap {
                // Stored episode files for each deleted item's contentId are removed through
                // EpisodeFileHelper; the call's return value is not used, and the reload below is
                // not chained onto it.
                for (data in it) EpisodeFileHelper.deleteContentAsync(data.contentId)
                // After deletion, the list is reloaded with the no-title query and emitted as
                // UI_DATA_DELETED.
                repo.getListDataNoTitle()
                    .map {
                        MyTempViewState(
                            MyTempViewState.UiState.UI_DATA_DELETED,
                            data = it)
                    }
            }.toFlowable()
    }

    fun detailListOpen(data: MyPageListViewData): Flowable<MyTempViewState> {

        return io.reactivex.Single.just(data)
            .map {
                // Rows that are not MyPageContentViewData fall through with UI_DATA_NOTING and
                // null data.
                var viewState: MyTempViewState.UiState = MyTempViewState.UiState.UI_DATA_NOTING
                var dataList: List<MyPageListViewData>? = null
                when (data) {
                    is MyPageContentViewData -> {
                        //입장가능 언어인지 체크
                        (data.language == KWRegion.mainLanguage).let {
                            // The language is compared by plain equality with
                            // KWRegion.mainLanguage, while homeStart uses KWRegion.isSameLanguage.
                            // A mismatch still attaches the row, so the UI can show which title
                            // was refused.
                            if (it == true) {
                                viewState = MyTempViewState.UiState.UI_DATA_DETAIL_LIST_OPEN
                                dataList = listOf(data)
                            } else {
                                //입장불가능한 언어
                                viewState = MyTempViewState.UiState.UI_DATA_OTHER_LANGUAGE
                                dataList = listOf(data)
                            }
                        }
                    }
                    else -> {}
                }
                // eventTime here comes from elapsedRealtimeNanos, while the other methods use the
                // millisecond elapsedRealtime clock.
                MyTempViewState(viewState, eventTime = SystemClock.elapsedRealtimeNanos(), data = dataList)

            }.toFlowable()
    }
    fun homeStart(data: MyPageListViewData, position: Int): Flowable<MyTempViewState> {
        return io.reactivex.Single.just(data)
            .map {
                var viewState: MyTempViewState.UiState = MyTempViewState.UiState.UI_DATA_NOTING
                var dataList: List<MyPageListViewData>? = null
                when (data) {
                    is MyPageContentViewData -> {
                        //입장가능 언어인지 체크
                        KWRegion.isSameLanguage(data.language).let {
                            if (it == true) {
                                viewState = MyTempViewState.UiState.UI_DATA_HOME_START
                                dataList = listOf(data)
                            } else {
                                //입장불가능한 언어
                                viewState = MyTempViewState.UiState.UI_DATA_OTHER_LANGUAGE
                                dataList = listOf(data)
                            }
                        }
                    }
                    else -> {}
                }
                MyTempViewState(
                    viewState,
                    eventTime = SystemClock.elapsedRealtimeNanos(),
                    data = dataList,
                    position = position)

            }
            .flatMap {state ->
                when (data) {
                    is MyPageContentViewData -> {
                        // Adult verification runs only for adult content that already passed the
                        // language check. Rows in another language keep UI_DATA_OTHER_LANGUAGE
                        // without any identity lookup.
                        if (data?.isAdult == true  && state.uiState == MyTempViewState.UiState.UI_DATA_HOME_START) {
                            // 19세 성인물인지 체크
                            LoginManager.getInstance().verifyAdultContentHome(data.contentId)
                                .map {
                                    // NO_ADULT and NEED_VERIFICATION swap only the uiState through
                                    // copy, keeping data, position and eventTime. ADULT passes the
                                    // HOME_START state through unchanged.
                                    when (it) {
                                        LoginManager.IdentityResultType.NO_ADULT -> {
                                            //미성년 입장차단
                                            state.copy(uiState = MyTempViewState.UiState.UI_DATA_HOME_START_NO_ADULT)
                                        }

                                        LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                                            //인증필요 상태
                                            state.copy(uiState = MyTempViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT)
                                        }

                                        LoginManager.IdentityResultType.ADULT -> {
                                            //입장 허용
                                            state
                                        }
                                    }
                                }

                        }else {
                            io.reactivex.Single.just(state)
                        }
                    }
                    else -> {
                        // Rows that are not MyPageContentViewData pass through as UI_DATA_NOTING
                        // with null data but with the given position.
                        io.reactivex.Single.just(state)
                    }
                }
            }
            .toFlowable()
    }
}

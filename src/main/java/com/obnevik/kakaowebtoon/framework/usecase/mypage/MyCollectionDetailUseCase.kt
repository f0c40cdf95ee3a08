/*
 * Turns paged repository data for one collection into view states for a collection detail screen,
 * and decides how a tapped episode should open the viewer. Paging is tracked in currentPage, which
 * persists across calls on the same instance and is reset only by a refresh. viewerStart picks a
 * state from login status, use type and the adult flag, and may ask LoginManager to verify the
 * user's age. The PassData it puts in that state is what passStart later sends to
 * ViewerPassManager. Except for passStart's invalid-id case, each returned Flowable emits a
 * placeholder state first, and failures arrive as failure states rather than as stream errors.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import android.os.SystemClock

import com.obnevik.kakaowebtoon.framework.constants.UseType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pass.ViewerPassManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.collection.MyCollectionDetailRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionDetailViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import io.reactivex.Flowable
import io.reactivex.Single

class MyCollectionDetailUseCase(private val repo: MyCollectionDetailRepository) : BaseUseCase() {
    /**
     * Number of items asked for in each offset request; it is sent together with the page index.
     */
    private val pagingSize: Int = 48
    /**
     * Starts at -1 so that the first request after construction or a refresh asks for page 0.
     */
    private var currentPage: Int = -1
    /**
     * The page index is read when this method is called, but it only advances when the Single
     * succeeds. Two calls made before the first one succeeds therefore ask for the same page.
     * isRefresh and isMoreLoad are independent, so a caller may pass both.
     */
    fun loadMyCollectionDetailList(collectionId: Long, isRefresh: Boolean, isMoreLoad: Boolean): Flowable<MyCollectionDetailViewState> {
        // The same key is used to clear the cache, to fetch and to check for more data, so all
        // three act on this collection.
        val repoKey = repo.getRepoKey(collectionId.toString())
        val data = MyPageExtras(collectionId = collectionId)
        if (isRefresh) {
            // This runs before requestPage is computed, so a refreshing call always asks for page
            // 0.
            repo.refreshData()
            repo.clearCacheData(repoKey)
            currentPage = -1
        }

        // The page index is advanced only when the page request succeeds. With 48 per page, the
        // third successful call after a refresh requests page 2.
        val requestPage = currentPage + 1
        var single = repo.getData(repoKey, DataLoadType.TypeOffset(requestPage, pagingSize), data)
                .doOnSuccess { currentPage = requestPage }
                .map {
                    // Keeps only the episode entries; title entries are used only when no episodes
                    // remain.
                    val episodeList = it.filter { it -> it is MyPageEpisodeViewData }.map { it as MyPageEpisodeViewData }
                    if (episodeList.isEmpty()) {
                        // no episodes: report the episode count of the first title entry
                        val titleInfo = it.filter { it -> it is MyPageTitleViewData }
                                .map { it as MyPageTitleViewData }
                                .firstOrNull()

                        // Leaves both data and error empty and passes the first title's
                        // episodeCount, or 0 when the page has no title entry.
                        MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_EMPTY_CONTENT_HAS_TICKET,
                                null,
                                null,
                                titleInfo?.episodeCount ?: 0
                        )
                    } else {
                        MyCollectionDetailViewState(
                                MyCollectionDetailViewState.UiState.UI_DATA_CHANGED,
                                data = episodeList)
                    }
                }
        // With isMoreLoad, the page request runs only after hasMoreData reports true.
        if (isMoreLoad) {
            val originSingle = single
            single = repo.hasMoreData(repoKey, data)
                    .flatMap {
                        if (it) {
                            // Runs after hasMoreData answers true and before originSingle is
                            // subscribed.
                            repo.refreshData()

                            originSingle
                        } else {
                            // With no more data the page request is never subscribed, so
                            // currentPage does not move.
                            Single.just(MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_UNCHANGED))
                        }
                    }
        }
        // Errors from hasMoreData or from the page fetch both end up here. Kotlin turns a null
        // message into "null", giving, for example, "null/" followed by the error type.
        return single.onErrorReturn {
            MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_LOAD_FAILURE,
                    MyCollectionDetailViewState.ErrorInfo(errorCode = getErrorCode(it), errorMessage = it.message + "/"+ getErrorType(it)))
        }.toFlowable().startWith(MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Only MyPageEpisodeViewData can start the viewer; any other item yields two UI_DATA_NOTING
     * states.
     */
    fun viewerStart(data: MyPageListViewData): Flowable<MyCollectionDetailViewState> {
        val dataList = listOf(data)

        return if (data is MyPageEpisodeViewData) {
            // isAdultContent is set from the GIDAMOO use type only, not from data.isAdult.
            val passData = ViewerPassManager.PassData(null, data.contentId, data.episodeId, isFree = false, isAdultContent = data.useType == UseType.GIDAMOO)
            // Branches are checked top to bottom, and login wins first. A logged-out user with a
            // FREE, non-adult episode still gets UI_DATA_PASS_START. A logged-out user with any
            // use type other than GIDAMOO or FREE needs login.
            val stateData = when {
                LoginManager.getInstance().isLogin() -> {
                    // Each state is stamped with elapsedRealtimeNanos, a monotonic time since
                    // boot.
                    MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_PASS_START, data = dataList, passData = passData, timeStamp = SystemClock.elapsedRealtimeNanos())
                }
                data.useType == UseType.GIDAMOO -> {
                    MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN_GIDAMOO, data = dataList, passData = passData, timeStamp = SystemClock.elapsedRealtimeNanos())
                }
                data.useType == UseType.FREE -> {
                    if (data.isAdult) {
                        MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN_ADULT, data = dataList, passData = passData, timeStamp = SystemClock.elapsedRealtimeNanos())
                    } else {
                        MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_PASS_START, data = dataList, passData = passData, timeStamp = SystemClock.elapsedRealtimeNanos())
                    }
                }
                else -> {
                    MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN, data = dataList, passData = passData, timeStamp = SystemClock.elapsedRealtimeNanos())
                }
            }

            val identSingle: Single<MyCollectionDetailViewState>
            // Age is verified only when the state is UI_DATA_PASS_START for adult content. A
            // logged-out adult FREE episode already stops at
            // UI_DATA_VIEWER_START_NEED_LOGIN_ADULT, so in practice only logged-in users are
            // verified.
            identSingle = if (stateData.uiState == MyCollectionDetailViewState.UiState.UI_DATA_PASS_START && data.isAdult) {
                LoginManager.getInstance().verifyAdultContent(data.contentId).map {
                    when (it) {
                        LoginManager.IdentityResultType.ADULT -> {
                            // Verified adults keep the pass-start state and get a new timestamp.
                            MyCollectionDetailViewState(
                                    stateData.uiState,
                                    data = dataList,
                                    passData = passData,
                                    timeStamp = SystemClock.elapsedRealtimeNanos())
                        }
                        LoginManager.IdentityResultType.NO_ADULT -> {
                            MyCollectionDetailViewState(
                                    MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NO_ADULT,
                                    data = dataList,
                                    passData = passData,
                                    timeStamp = SystemClock.elapsedRealtimeNanos())
                        }
                        LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                            MyCollectionDetailViewState(
                                    MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_VERIFY_ADULT,
                                    data = dataList,
                                    passData = passData,
                                    timeStamp = SystemClock.elapsedRealtimeNanos())
                        }
                        else -> {
                            // Any other identity result falls back to UI_DATA_NOTING but still
                            // carries the episode and its PassData.
                            MyCollectionDetailViewState(
                                    MyCollectionDetailViewState.UiState.UI_DATA_NOTING,
                                    data = dataList,
                                    passData = passData,
                                    timeStamp = SystemClock.elapsedRealtimeNanos())
                        }
                    }
                }
            } else {
                Single.just(stateData)
            }
            // UI_DATA_NOTING is emitted before the decided state, as a neutral first item.
            identSingle.toFlowable().startWith(MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_NOTING))
        } else {
            //episode only start.
            return Single.just(MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_NOTING)).toFlowable().startWith(MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_NOTING))
        }
    }

    /**
     * Expects the PassData produced by viewerStart. The pass result itself is returned inside the
     * UI_PASS_RESULT state as passData.
     */
    fun passStart(passData: ViewerPassManager.PassData): Flowable<MyCollectionDetailViewState> {
        // An episode id of 0 fails at once with code 601, without emitting the loading state and
        // without calling ViewerPassManager.
        if (passData.episodeId == 0L) {
            return Flowable.just(
                    MyCollectionDetailViewState(
                            MyCollectionDetailViewState.UiState.UI_DATA_LOAD_FAILURE,
                            MyCollectionDetailViewState.ErrorInfo(errorCode = 601, errorMessage = "Invalid Episode Id")
                    )
            )
        }
        //1. passStart call
        return ViewerPassManager.instance.passStart(passData).map {
            //2. process passStart Result
            MyCollectionDetailViewState(
                    MyCollectionDetailViewState.UiState.UI_PASS_RESULT,
                    passData = it)
        }.toFlowable().onErrorReturn {
            //3. pass start fail
            MyCollectionDetailViewState(
                    MyCollectionDetailViewState.UiState.UI_DATA_LOAD_FAILURE,
                    MyCollectionDetailViewState.ErrorInfo(errorCode = getErrorCode(it), errorMessage = it.message + "/"+ getErrorType(it)))
        }.startWith(MyCollectionDetailViewState(MyCollectionDetailViewState.UiState.UI_DATA_LOADING))
    }
}

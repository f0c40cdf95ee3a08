/*
 * Builds RxJava Flowable streams of view states for a content's more screen: deleting all read
 * history, checking login, and loading notice-dot data with read-history presence. The delete and
 * load streams emit a loading state first. They turn errors into a failure state, so subscribers
 * get no error signal. A private flag links the two: a successful delete sets it, and the next
 * loadData passes it to checkReadHistory and then clears it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.more

import android.os.SystemClock
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreRepository
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.HomeMoreViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import io.reactivex.Flowable
import io.reactivex.Single

class HomeMoreUseCase(private val repo: HomeMoreRepository,
                      private val homeFirstPreviewRepo: HomeFirstPreviewRepository) : BaseUseCase() {
    /**
     * Only a successful delete sets this to true, and only a completed read-history check in
     * loadData sets it back to false.
     */
    private var isDeletedHistory = false
    fun deleteAllReadHistory(contentId: String): Flowable<HomeMoreViewState> {
        return repo.deleteAllReadHistory(contentId)
            .map {
                return@map if (it) {
                    isDeletedHistory = true
                    // The preview cache is cleared only when the repository reports success; a
                    // false result leaves both the cache and the flag untouched.
                    homeFirstPreviewRepo.clearCache(contentId)
                    HomeMoreViewState(HomeMoreViewState.UiState.UI_READ_HISTORY_DELETED)
                } else {
                    HomeMoreViewState(HomeMoreViewState.UiState.UI_READ_HISTORY_DELETE_FAILURE)
                }
            }
            .onErrorReturn {
                // The message falls back to "error" when the throwable has none.
                return@onErrorReturn HomeMoreViewState(HomeMoreViewState.UiState.UI_READ_HISTORY_DELETE_FAILURE, errorInfo = HomeMoreViewState.ErrorInfo(getErrorCode(it), getErrorType(it), it.message ?: "error"))
            }
            .toFlowable()
            .startWith(HomeMoreViewState(HomeMoreViewState.UiState.UI_DATA_LOADING))
    }

    fun checkLogin(): Flowable<HomeMoreViewState> {
        // Login status and timestamp are read when checkLogin is called, not when the Flowable is
        // subscribed.
        return Flowable.just(if (LoginManager.getInstance().isLogin())
            HomeMoreViewState(HomeMoreViewState.UiState.UI_ALREADY_LOGIN, timeStamp = SystemClock.elapsedRealtime())
        else
            HomeMoreViewState(HomeMoreViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
    }

    fun loadData(isHistoryData: Boolean, contentId: String): Flowable<HomeMoreViewState> {
        // The repo key and notice-dot request are obtained as soon as loadData is called; only
        // their execution waits for subscription.
        return repo.getRepoKey()
        .let { key ->
             repo.getHomeContentNoticeDot(key, isHistoryData, contentId)
        }
        .toFlowable()
        .flatMap { list ->
                repo.checkReadHistory(contentId, isDeletedHistory)
                    .map { hadAReadHistory ->
                        isDeletedHistory = false
                        // The read-history state comes before UI_DATA_CHANGED with the list. After
                        // a delete, one load passes true and the following load passes false.
                        if (hadAReadHistory) {
                            HomeMoreViewState(HomeMoreViewState.UiState.UI_HAD_A_READ_HISTORY)
                        } else {
                            HomeMoreViewState(HomeMoreViewState.UiState.UI_EMPTY_READ_HISTORY)
                        }
                    }.concatWith(Single.just(HomeMoreViewState(HomeMoreViewState.UiState.UI_DATA_CHANGED, data = list)))

        }
        .onErrorReturn {
            // A failure at any step, including checkReadHistory, replaces the remaining items with
            // this state, and the stream then completes.
            HomeMoreViewState(HomeMoreViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = HomeMoreViewState.ErrorInfo(getErrorCode(it), getErrorType(it), it.message ?: "error"))
        }
        .startWith(HomeMoreViewState(HomeMoreViewState.UiState.UI_DATA_LOADING))
    }
}

/*
 * Reports a failed webtoon info refresh: when the error type is NOT_AVAILABLE_CONTENT, the
 * content's downloaded episodes and read history are cleared in the background, and a failure
 * state carrying the error code, stack trace and type is emitted in every case.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HomeWebtoonViewState>.emitRefreshWebtoonInfoFailure(e: Throwable, contentId: String) {
    // The cleanup is fire-and-forget, since subscribe returns without waiting, so the failure
    // state below can be emitted before deletion ends; a non-numeric contentId makes toLong throw
    // here, before anything is emitted.
    if(getErrorType(e) == "NOT_AVAILABLE_CONTENT") {
        //삭제처리
        LocalDBManager.getInstance().reserveDeleteDownloadedEpisodesByContent(contentId.toLong(), KWRegion.getMainLanguage())
            .flatMap {
                // Runs only after the download deletion succeeds; if that step fails, read history
                // is left alone.
                LocalDBManager.getInstance().clearContentReadHistory(contentId.toLong(), KWRegion.getMainLanguage())
            }
            .subscribeOn(WebtoonScheduler.getInstance().io())
            .observeOn(WebtoonScheduler.getInstance().computation())
            .doOnError {
                // Errors are recorded and then dropped by the empty error handler, so they never
                // change the emitted state.
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            .subscribe({ }, { })
    }

    emit(
        HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_WEBTOON_INFO_FAILURE,
            errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(e), e.stackTraceToString(), getErrorType(e))
        )
    )
}

/*
 * Turns a failed webtoon info load into a failure view state carrying the error code, full stack
 * trace and error type. For an unavailable-content error it first starts a background cleanup:
 * reserve deletion of the content's downloaded episodes, then clear its read history, with chain
 * errors reported to Crashlytics.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import kotlinx.coroutines.flow.FlowCollector

internal class LoadWebtoonInfoErrorHandler(private val contentId: String)
{
    suspend operator fun invoke(
        collector: FlowCollector<HomeWebtoonViewState>,
        exception: Throwable
    )
    {
        // Content is no longer available: drop its downloaded episodes and read history
        if(exception.getErrorType() == "NOT_AVAILABLE_CONTENT")
        {
            val webtoonManager = LocalDBManager.getInstance()
            // The chain runs on its own: subscribe returns at once and the failure emit below
            // never waits for it, and the empty error callback keeps the error from reaching
            // RxJava's global handler.
            webtoonManager
                .reserveDeleteDownloadedEpisodesByContent(contentId.toLong(), KWRegion.getMainLanguage())
                .flatMap(ClearContentReadHistoryMapper(contentId))
                .subscribeOn(WebtoonScheduler.getInstance().io())
                .observeOn(WebtoonScheduler.getInstance().computation())
                .doOnError(LoadWebtoonInfoErrorReporter)
                .subscribe({ }, { })
        }

        collector.emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_WEBTOON_INFO_FAILURE,
            errorInfo = HomeWebtoonViewState.ErrorInfo(
                exception.getErrorCode(),
                exception.stackTraceToString(),
                exception.getErrorType())))
    }
}

/*
 * Turns each schedule intent into the matching use-case stream and folds its emissions into one
 * running MainScheduleWebtoonViewState with scan, so the view receives the accumulated state
 * rather than raw results.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleWebtoonUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MainScheduleWebtoonViewModel: BaseViewModel() {
    private val useCase: MainScheduleWebtoonUseCase by KoinHelper.inject()

    /**
     * The cast throws ClassCastException if any other ViewIntent type reaches this view model.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainScheduleWebtoonIntent)
    protected fun processUseCase(intent: MainScheduleWebtoonIntent): Flowable<MainScheduleWebtoonViewState> {
        // scan emits the first result unchanged. After that, uiState, errorInfo and the internal
        // fields always come from the newest result, so a result without errorInfo clears an
        // earlier error.
        return when(intent){
            is MainScheduleWebtoonIntent.LoadData -> {
                useCase.loadMainScheduleList(intent.spanCount, intent.forceLoad)
            }

            is MainScheduleWebtoonIntent.GoHome -> {
                useCase.checkGoHome(intent.contentId, intent.adult, intent.position)
            }
        }.scan { prevState, result ->
            // Lists and header fall back to the previous state when the new one has none
            MainScheduleWebtoonViewState(
                result.uiState,
                result.errorInfo,
                result.data ?: prevState.data,
                result.pageData ?: prevState.pageData,
                result.commonData ?: prevState.commonData,
                result.isAdult,
                result.position,
                result.contentId,
                result.spanCount
            )
        }
    }
}

/*
 * Routes schedule intents to MainScheduleUseCase and merges each new state with the previous one.
 * LoadData is the only intent handled, and its week position, sort type, span count and force flag
 * go to loadMainScheduleList unchanged. The ViewIntent and ViewState overrides cast to
 * MainScheduleIntent and MainScheduleViewState, so passing any other type throws
 * ClassCastException.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MainScheduleViewModel : BaseFlowViewModel() {

    override suspend fun processUseCase(intent: ViewIntent): Any {
        return processUseCase(intent as MainScheduleIntent)
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState {
        return scanData(prev as MainScheduleViewState, next as MainScheduleViewState)
    }

    private val useCase: MainScheduleUseCase by KoinHelper.inject(MainScheduleUseCase::class.java)

    protected suspend fun processUseCase(intent: MainScheduleIntent): Any {
        return when (intent) {
            is MainScheduleIntent.LoadData -> useCase.loadMainScheduleList(
                intent.weekPosition,
                intent.sortType,
                intent.spanCount,
                intent.forceLoad
            )
        }
    }

    protected fun scanData(
        prev: MainScheduleViewState,
        next: MainScheduleViewState
    ): MainScheduleViewState {
        // Only the fields listed here come from next, and copy keeps prev's value for any other
        // field. data falls back to prev's list when next's is null, so a state without a list
        // does not blank the schedule.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            isAdult = next.isAdult,
            position = next.position,
            contentId = next.contentId,
            spanCount = next.spanCount
        )
    }
}

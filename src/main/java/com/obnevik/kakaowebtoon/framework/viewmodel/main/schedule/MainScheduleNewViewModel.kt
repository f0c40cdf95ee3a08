/*
 * Routes new-schedule intents to MainScheduleNewUseCase and merges each emitted state into the
 * previous one. The ViewIntent and ViewState overrides cast down to the schedule-specific types,
 * so any other intent or state type throws ClassCastException. Both intents return whatever the
 * use case call returns, unchanged.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleNewUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MainScheduleNewViewModel : BaseFlowViewModel() {

    override suspend fun processUseCase(intent: ViewIntent): Any {
        return processUseCase(intent as MainScheduleNewIntent)
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState {
        return scanData(prev as MainScheduleNewViewState, next as MainScheduleNewViewState)
    }

    /**
     * The use case instance comes from the Koin helper through property delegation instead of the
     * constructor.
     */
    private val useCase: MainScheduleNewUseCase by KoinHelper.inject(MainScheduleNewUseCase::class.java)

    protected suspend fun processUseCase(intent: MainScheduleNewIntent): Any {
        return when (intent) {
            is MainScheduleNewIntent.LoadData -> useCase.loadMainScheduleNewList(intent.forceLoad)
            is MainScheduleNewIntent.ChangeLikeStatus -> useCase.updateLikeStatus(
                intent.contentId,
                intent.isAdultContent,
                intent.isSelected
            )
        }
    }

    protected fun scanData(
        prev: MainScheduleNewViewState,
        next: MainScheduleNewViewState
    ): MainScheduleNewViewState {
        // Every listed field is taken from next except data, which keeps prev's list when next
        // carries null. For example, a like-change state with data null keeps the loaded list
        // while position, contentId and isLikeSelected update. errorInfo is replaced too, so a
        // state without an error clears the previous one.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            isAdult = next.isAdult,
            position = next.position,
            contentId = next.contentId,
            itemCount = next.itemCount,
            isLikeSelected = next.isLikeSelected
        )
    }
}

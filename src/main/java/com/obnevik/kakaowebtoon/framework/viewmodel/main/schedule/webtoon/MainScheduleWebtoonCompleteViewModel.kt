/*
 * Turns each completed-webtoon intent into a stream of view states. The injected use case produces
 * the states, and the view model dispatches to it by intent type. Each resulting Flowable is then
 * folded, so a later state merges into the previous one instead of replacing it outright.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleWebtoonCompleteUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MainScheduleWebtoonCompleteViewModel : BaseViewModel() {

    private val useCase: MainScheduleWebtoonCompleteUseCase by KoinHelper.inject(
        MainScheduleWebtoonCompleteUseCase::class.java
    )

    /**
     * Entry point called through BaseViewModel. The cast throws ClassCastException for any intent
     * that is not a MainScheduleWebtoonCompleteIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainScheduleWebtoonCompleteIntent)
    protected fun processUseCase(intent: MainScheduleWebtoonCompleteIntent): Flowable<MainScheduleWebtoonCompleteViewState> {
        // scan emits the first state as is and merges each later state into the last result. Every
        // field is taken from the new state except data, which falls back to the previous list
        // when the new one is null. So a list followed by a data-less state still shows the list.
        return when (intent) {
            is MainScheduleWebtoonCompleteIntent.LoadData -> {
                useCase.loadMainScheduleCompleteList(intent.extra, intent.forceLoad)
            }
            MainScheduleWebtoonCompleteIntent.GenreDataLoad -> {
                useCase.loadMainScheduleCompleteGenre()
            }
            is MainScheduleWebtoonCompleteIntent.GoHome -> {
                // The title id, adult flag and position pass straight through. The merge then
                // copies them from the resulting state.
                useCase.checkGoHome(intent.contentId, intent.adult, intent.position)
            }
        }.scan { prevState, newState ->
            prevState.copy(
                uiState = newState.uiState,
                errorInfo = newState.errorInfo,
                data = newState.data ?: prevState.data,
                genre = newState.genre,
                isAdult = newState.isAdult,
                position = newState.position,
                contentId = newState.contentId,
                itemCount = newState.itemCount
            )
        }
    }
}

/*
 * Maps each new-schedule intent to one use-case call and folds the resulting view states, so each
 * emission carries the merged state so far.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewViewData
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleWebtoonNewUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MainScheduleWebtoonNewViewModel : BaseViewModel(){

    private val useCase: MainScheduleWebtoonNewUseCase by KoinHelper.inject(MainScheduleWebtoonNewUseCase::class.java)

    /**
     * This is the base-class entry point; the cast throws ClassCastException for any other intent
     * type.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainScheduleWebtoonNewIntent)
    protected fun processUseCase(intent: MainScheduleWebtoonNewIntent): Flowable<MainScheduleWebtoonNewViewState> {
        val actionObservable : Flowable<MainScheduleWebtoonNewViewState> = when (intent) {
            is MainScheduleWebtoonNewIntent.LoadData -> {
                useCase.loadMainScheduleNewList(intent.spanCount, intent.forceLoad)
            }
            is MainScheduleWebtoonNewIntent.GoHome ->{
                useCase.checkGoHome(intent.contentId, intent.isAdult, intent.position)
            }
        }

        // scan passes the first state through, then copies each later one over the previous; only
        // data falls back to the old value when null, so a null list keeps what was loaded while
        // every other listed field takes the new value, defaults included.
        return actionObservable.scan { previousState, partialState ->
            previousState.copy(
                uiState = partialState.uiState,
                errorInfo = partialState.errorInfo,
                data = partialState.data ?: previousState.data,
                isAdult = partialState.isAdult,
                position = partialState.position,
                contentId = partialState.contentId,
                itemCount = partialState.itemCount
            )
        }
    }


}

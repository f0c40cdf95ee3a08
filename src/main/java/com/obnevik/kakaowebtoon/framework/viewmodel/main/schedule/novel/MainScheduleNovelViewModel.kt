/*
 * Maps MainScheduleNovelIntent values onto MainScheduleNovelUseCase calls and emits
 * MainScheduleNovelViewState values for the novel schedule screen. LoadData loads the list for a
 * given span count, and GoHome checks whether a title may be opened. A scan step then lets each
 * new state inherit data, pageData and commonData from the previous state whenever it leaves them
 * null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleNovelUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MainScheduleNovelViewModel : BaseViewModel() {
    private val useCase: MainScheduleNovelUseCase by KoinHelper.inject(MainScheduleNovelUseCase::class.java)
    /**
     * Precondition: callers pass only MainScheduleNovelIntent here, since any other ViewIntent
     * fails the cast.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainScheduleNovelIntent)
    protected fun processUseCase(intent: MainScheduleNovelIntent): Flowable<MainScheduleNovelViewState> {
        // Scan merges each of the three nullable fields separately, so a GoHome state with only
        // data null keeps the old data while taking any new pageData or commonData.
        return when (intent) {
            is MainScheduleNovelIntent.LoadData -> {
                useCase.loadMainScheduleList(intent.spanCount, intent.forceLoad)
            }
            is MainScheduleNovelIntent.GoHome -> {
                useCase.checkGoHome(intent.contentId, intent.adult, intent.position)
            }
        }.scan { prevState, nextState ->
            nextState.copy(data = nextState.data ?: prevState.data,
                    pageData = nextState.pageData ?: prevState.pageData,
                    commonData = nextState.commonData ?: prevState.commonData)
        }
    }
}

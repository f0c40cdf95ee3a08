/*
 * Turns a MainScheduleNovelNewIntent into a stream of MainScheduleNovelNewViewState by delegating
 * to an injected use case. LoadData and GoHome each map to one use-case call. The resulting states
 * pass through a scan so that states lacking list data still carry the last known list forward.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelNewViewData
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleNovelNewUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MainScheduleNovelNewViewModel : BaseViewModel() {
    private val useCase: MainScheduleNovelNewUseCase by KoinHelper.inject(MainScheduleNovelNewUseCase::class.java)
    /**
     * Precondition: only MainScheduleNovelNewIntent values may reach this view model, since any
     * other ViewIntent fails the cast with ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainScheduleNovelNewIntent)
    protected fun processUseCase(intent: MainScheduleNovelNewIntent): Flowable<MainScheduleNovelNewViewState> {
        // The when yields one use-case stream; scan, having no seed, emits the first state
        // unchanged and merges only from the second onward.
        return when (intent) {
            is MainScheduleNovelNewIntent.LoadData -> {
                useCase.loadMainScheduleNovelNewList(intent.spanCount, intent.forceLoad)
            }
            is MainScheduleNovelNewIntent.GoHome -> {
                useCase.checkGoHome(intent.contentId, intent.isAdult, intent.position)
            }
        }.scan { prevState, nextState ->
            // 다음 state의 data가 null인 경우 이전 state의 data를 이어 받음
            nextState.copy(data = nextState.data ?: prevState.data)
        }
    }
}

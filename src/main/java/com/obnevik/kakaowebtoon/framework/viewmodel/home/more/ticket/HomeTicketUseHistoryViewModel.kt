/*
 * Turns ticket use history intents into a stream of view states. A load intent picks either the
 * first-page or the more-load use case call. The resulting stream is folded so that each emitted
 * state inherits the previous list when its own carries none.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketUseHistoryUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import io.reactivex.Flowable

/**
 * @Desc 이용권 사용 내역 뷰모델
 */
class HomeTicketUseHistoryViewModel: BaseViewModel() {
    private val useCase by KoinHelper.inject(HomeTicketUseHistoryUseCase::class.java)

    override fun processUseCase(intent: ViewIntent): Flowable<*> {
        return processUseCase(intent as HomeTicketUseHistoryIntent)
    }

    protected fun processUseCase(intent: HomeTicketUseHistoryIntent): Flowable<*> {
        return when (intent) {
            is HomeTicketUseHistoryIntent.LoadData -> {
                val flowable = if (intent.isMoreLoad) {
                    useCase.loadMoreHomeTicketUseHistoryList(contentId = intent.contentId)
                } else {
                    useCase.loadHomeTicketUseHistoryList(contentId = intent.contentId)
                }
                // scan passes the first state through unchanged; each later state keeps the
                // previous list when its own data is null, so a state without rows leaves the
                // shown rows in place.
                return flowable.scan { t1, t2 ->
                    t1.copy(uiState = t2.uiState, errorInfo = t2.errorInfo, data = t2.data ?: t1.data) // 이전 상태 유지
                }
            }
        }
    }


}

/*
 * Turns each load intent into a stream of view states from the use case. The isMoreLoad flag picks
 * the more-load call or the first-page call, and both get the content id and cursor. The states
 * that one call emits are then folded together, so a state without a list still shows the last
 * list received.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddViewData
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketHistoryAddUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class HomeTicketHistoryAddViewModel : BaseViewModel() {

    private val useCase: HomeTicketHistoryAddUseCase by KoinHelper.inject(HomeTicketHistoryAddUseCase::class.java)

    /**
     * The cast throws ClassCastException for any intent that is not a HomeTicketHistoryAddIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeTicketHistoryAddIntent)
    protected fun processUseCase(intent: HomeTicketHistoryAddIntent): Flowable<HomeTicketHistoryAddViewState> {
        return when (intent) {
            is HomeTicketHistoryAddIntent.LoadData -> (if(intent.isMoreLoad) useCase.loadMoreTicketChargeHistoryList(contentId = intent.contentId, cursor = intent.cursor) else useCase.loadHomeTicketChargeHistoryList(intent.contentId, intent.cursor))
                .scan {prev: HomeTicketHistoryAddViewState, next: HomeTicketHistoryAddViewState -> prev.copy(next.uiState, next.errorInfo, next.data ?: prev.data)  }
        }
    }

}

/*
 * Turns a load intent for the used-ticket history into a stream of view states. The intent's flag
 * picks either the first-page or the next-page use case call. Each emission is then folded into
 * the previous state, so that loading or failure states that carry no list keep the last list
 * shown.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedViewData
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketHistoryUsedUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class HomeTicketHistoryUsedViewModel : BaseViewModel(){

    /**
     * Resolved through KoinHelper's delegate, so the use case comes from the DI graph rather than
     * being constructed here.
     */
    private val useCase : HomeTicketHistoryUsedUseCase by KoinHelper.inject(HomeTicketHistoryUsedUseCase::class.java)

    /**
     * The base class accepts any ViewIntent, so an intent of another type fails this cast with a
     * ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeTicketHistoryUsedIntent)
    protected fun processUseCase(intent: HomeTicketHistoryUsedIntent): Flowable<HomeTicketHistoryUsedViewState> {
        // The fold starts fresh for each intent's stream. The first state passes through
        // unchanged. Each later state takes the new uiState and errorInfo but falls back to the
        // earlier data when its own is null. For example, a state with 10 items followed by a
        // loading state with null data still shows those 10 items. Non-null data from a more-load
        // replaces the list rather than being appended here.
        return when(intent){
            is HomeTicketHistoryUsedIntent.LoadData ->{
                (if (intent.isMoreLoad) useCase.loadMoreHomeTicketHistoryUsedList(intent.contentId) else useCase.loadHomeTicketHistoryUsedList(intent.contentId)).scan { t1, t2 ->
                    t1.copy(uiState = t2.uiState, errorInfo = t2.errorInfo, data = t2.data ?: t1.data)
                }
            }
        }
    }
}

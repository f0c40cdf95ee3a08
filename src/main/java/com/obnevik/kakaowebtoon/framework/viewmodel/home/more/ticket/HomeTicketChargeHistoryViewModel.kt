/*
 * Maps charge-history load intents to view-state streams, choosing a first-page or a further-page
 * use-case call by isMoreLoad.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketChargeHistoryUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import io.reactivex.Flowable

/**
 * [나의 혜택] - [내 충전 히스토리]
 *
 * */
class HomeTicketChargeHistoryViewModel : BaseViewModel() {

    private val useCase : HomeTicketChargeHistoryUseCase by KoinHelper.inject<HomeTicketChargeHistoryUseCase>()

    override fun processUseCase(intent: ViewIntent): Flowable<*> {
        // A different intent type fails this cast with ClassCastException.
        return processUseCase(intent as HomeTicketChargeHistoryIntent)
    }

    protected fun processUseCase(intent: HomeTicketChargeHistoryIntent) : Flowable<*> {
        return when (intent) {
            is HomeTicketChargeHistoryIntent.LoadData -> {
                // forceLoad is not read on either path; both calls get the same content id and
                // cursor.
                if (intent.isMoreLoad) {
                    // Each scan starts fresh from this call's first state, so a state without data
                    // reuses only an earlier list from this same call, never one from a previous
                    // page load.
                    useCase.loadMoreTicketChargeHistoryList(intent.contentId, intent.cursor).scan { old, new ->
                        new.copy(data = new.data ?: old.data)
                    }
                } else {
                    useCase.loadHomeTicketChargeHistoryList(intent.contentId, intent.cursor).scan { old, new ->
                        new.copy(data = new.data ?: old.data)
                    }
                }
            }
        }
    }
}

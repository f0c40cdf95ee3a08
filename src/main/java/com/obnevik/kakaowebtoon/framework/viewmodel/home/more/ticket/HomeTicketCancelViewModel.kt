/*
 * Turns payment-cancel intents into a stream of view states. The generic processUseCase casts the
 * intent, and the typed overload sends it to the matching use-case call. Scan then carries the
 * list forward from one state to the next.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketCancelUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import io.reactivex.Flowable

/**
 * [나의 혜택] - [결제 취소 목록]
 *
 * */
class HomeTicketCancelViewModel : BaseViewModel() {

    private val useCase : HomeTicketCancelUseCase by KoinHelper.inject<HomeTicketCancelUseCase>()

    override fun processUseCase(intent: ViewIntent): Flowable<*> {
        // Any intent that is not a HomeTicketCancelIntent throws ClassCastException here.
        return processUseCase(intent as HomeTicketCancelIntent)
    }

    protected fun processUseCase(intent: HomeTicketCancelIntent): Flowable<HomeTicketCancelViewState> {
        // Scan starts over for each intent, and its first state passes through unchanged, so a
        // PostCancel stream never sees a list loaded by an earlier LoadData.
        return when (intent) {
            is HomeTicketCancelIntent.LoadData      -> useCase.loadHomeTicketCancelList(intent.forceLoad, intent.purchaseId)
            is HomeTicketCancelIntent.PostCancel    -> useCase.postCancelTicket(intent.purchaseId)
        }.scan { old, new ->
            // keep the previous list when the new state carries none
            new.copy(data = new.data ?: old.data)
        }
    }
}

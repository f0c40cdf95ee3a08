/*
 * Wraps HomeTicketFragment.render as a one-argument function, so each HomeTicketViewState passed
 * to invoke goes to the fragment held as receiver.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeTicketRenderReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, HomeTicketFragment::class.java, "render", "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/home/ticket/HomeTicketViewState;)V", 0),
    Function1<HomeTicketViewState, Any?> {

    override fun invoke(state: HomeTicketViewState) {
        (receiver as HomeTicketFragment).render(state)
    }
}

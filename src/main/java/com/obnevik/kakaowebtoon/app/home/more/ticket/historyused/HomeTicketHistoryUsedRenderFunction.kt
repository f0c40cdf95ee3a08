/*
 * Adapts the fragment's render method to a (HomeTicketHistoryUsedViewState?) -> Unit, keeping the
 * fragment as the bound receiver; onViewCreated passes it as the observer of the view model's
 * state.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyused

import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryUsedViewState

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeTicketHistoryUsedRenderFunction internal constructor(fragment: HomeTicketHistoryUsedFragment) :
    FunctionReferenceImpl(
        1,
        fragment,
        HomeTicketHistoryUsedFragment::class.java,
        "render",
        "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/home/more/ticket/HomeTicketHistoryUsedViewState;)V",
        0
    ),
    Function1<HomeTicketHistoryUsedViewState?, Unit> {
    /**
     * Forwards each emitted state, null included; render returns early on null.
     */
    override fun invoke(state: HomeTicketHistoryUsedViewState?) {
        (receiver as HomeTicketHistoryUsedFragment).render(state)
    }
}

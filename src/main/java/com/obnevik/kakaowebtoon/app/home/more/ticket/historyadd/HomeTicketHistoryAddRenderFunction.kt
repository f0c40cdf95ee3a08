/*
 * Wraps the fragment's render method as a one-argument function object, keeping the fragment as
 * the bound receiver so it can be passed where a (HomeTicketHistoryAddViewState?) -> Unit is
 * expected.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyadd

import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryAddViewState

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeTicketHistoryAddRenderFunction internal constructor(fragment: HomeTicketHistoryAddFragment) :
    FunctionReferenceImpl(
        1,
        fragment,
        HomeTicketHistoryAddFragment::class.java,
        "render",
        "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/home/more/ticket/HomeTicketHistoryAddViewState;)V",
        0
    ),
    Function1<HomeTicketHistoryAddViewState?, Unit> {
    /**
     * Casts the stored receiver back to the fragment and forwards the state unchanged, null
     * included.
     */
    override fun invoke(state: HomeTicketHistoryAddViewState?) {
        (receiver as HomeTicketHistoryAddFragment).render(state)
    }
}

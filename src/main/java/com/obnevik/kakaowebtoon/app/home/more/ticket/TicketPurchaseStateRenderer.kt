/*
 * Adapts the fragment's render method to a plain function type, so each view state passed in is
 * forwarded to it.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewState

internal class TicketPurchaseStateRenderer(private val fragment: TicketPurchaseFragment) :
    (TicketPurchaseViewState) -> Unit {
    override fun invoke(state: TicketPurchaseViewState) {
        fragment.render(state)
    }
}

/*
 * Title row data for the ticket purchase list; its key is built from titleId, e.g. titleId 5 gives
 * "titleText5".
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

data class TicketPurchaseTitleViewData(
    val titleId: Int = 0,
    val type: TicketType = TicketType.RENTAL,
    val isDiscount: Boolean = false,
    val toDateTime: String? = null
) : TicketPurchaseViewData(TicketPurchaseHolderType.TITLE) {

    override val dataSourceKey: String get() {
        return "titleText${titleId}"
    }
}

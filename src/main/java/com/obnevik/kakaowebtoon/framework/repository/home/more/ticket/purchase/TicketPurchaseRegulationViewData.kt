/*
 * Holds the regulation row of the ticket purchase list, with banner and no-possession flags.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

data class TicketPurchaseRegulationViewData(
        val regulationId: String = "home.ticket.purchase.regulation.id",
        val hasBanner: Boolean = false,
        val noPossession: Boolean = false
) : TicketPurchaseViewData(TicketPurchaseHolderType.REGULATION) {
    /**
     * The key comes from regulationId, which is a fixed default unless a caller overrides it.
     */
    override val dataSourceKey: String get() = regulationId
}

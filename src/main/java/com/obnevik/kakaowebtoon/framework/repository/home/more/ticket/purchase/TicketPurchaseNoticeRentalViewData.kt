/*
 * Holds the rental notice row of the ticket purchase list.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

data class TicketPurchaseNoticeRentalViewData(
        val noticeId: String = "home.ticket.purchase.notice.rental.id"
): TicketPurchaseViewData(TicketPurchaseHolderType.NOTICE_RENTAL) {
    /**
     * Defaults to a fixed string unless another noticeId is passed.
     */
    override val dataSourceKey: String get() = noticeId
}

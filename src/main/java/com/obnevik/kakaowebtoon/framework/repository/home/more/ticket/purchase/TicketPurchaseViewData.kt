/*
 * Sealed base for the rows of the ticket purchase list: each subtype fixes its holder type through
 * the constructor and supplies its own dataSourceKey, and the companion holds fixed ids for the
 * header, rental notice and regulation rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class TicketPurchaseViewData(override val viewHolderType: TicketPurchaseHolderType) :
    BaseViewHolderData<TicketPurchaseHolderType>() {

    companion object {
        const val HEADER_ID = "home.ticket.purchase.header.id"
        const val NOTICE_RENTAL_ID = "home.ticket.purchase.notice.rental.id"
        const val REGULATION_ID = "home.ticket.purchase.regulation.id"
    }


    abstract override val dataSourceKey: String

    override fun equals(other: Any?): Boolean {
        if (other !is TicketPurchaseViewData) return false
        // Both when blocks name every sealed subtype and must stay exhaustive, so adding a subtype
        // means adding it to each branch list here and in hashCode.
        return when (other) {
            is TicketPurchaseHeaderViewData,
            is TicketPurchaseTitleViewData,
            is TicketPurchaseContentViewData,
            is TicketPurchaseNoticeRentalViewData,
            is TicketPurchaseRegulationViewData -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is TicketPurchaseHeaderViewData,
            is TicketPurchaseTitleViewData,
            is TicketPurchaseContentViewData,
            is TicketPurchaseNoticeRentalViewData,
            is TicketPurchaseRegulationViewData -> hashCode()
        }
    }
}

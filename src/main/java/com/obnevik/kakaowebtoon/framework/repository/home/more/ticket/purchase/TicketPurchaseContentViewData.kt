/*
 * Holds one content row for the ticket purchase screen: its prices, ticket counts and package item
 * info, each with a default, plus a key built from the ticket type and content id.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

data class TicketPurchaseContentViewData(
    val contentId: Long = 0,
    val type: TicketType = TicketType.RENTAL,
    val isDiscount: Boolean = false,
    val singlePrice: Long = 0,
    val discountedSinglePrice: Long = 0,
    val originalPriceText: String? = null,
    val discountedPriceText: String? = null,
    val originalPrice: Long = 0,
    val discountedPrice: Long = 0,
    val atOnce: Boolean = false,
    val ticketCountText: String? = null,
    val ticketCount: Long = 0,
    val bonusTicketCount: Long = 0,
    val allTicketCountText: String? = null,
    val allTicketCount: Long = 0,
    val isTop: Boolean = false,
    val noPriceDiscount: Boolean = false,
    // item info
    val ticketPackageId: List<Long>? = null,
    val quantity: List<Long>? = null,
    val isFirst: Boolean = false,
    val isLast: Boolean = false
) : TicketPurchaseViewData(TicketPurchaseHolderType.CONTENT) {
    /**
     * Joins the string form of type with contentId, so rows sharing both get the same key whatever
     * their prices or counts.
     */
    override val dataSourceKey: String get() {
        return "$type$contentId"
    }
}

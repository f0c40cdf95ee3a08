/*
 * Holds a user's ticket counts and cash, ticket products with prices, discounts and packages, and
 * one content entry, as a tree of nested classes under one root. Every property has a default, so
 * each class can be built without arguments, and a missing value reads as null or zero.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home.more

/**
 * Unlike its nested types, this is not a data class, so two instances compare by identity.
 */
class TicketPurchaseApiData(
    val my: My? = null,
    val products: Products? = null,
    val content: Content? = null
) {
    data class My(
        val tickets: Tickets? = null,
        val cash: Cash? = null,
        val unreadLockedEpisodeCount: Long = 0
    )

    data class Tickets(
        val rentalTicketCount: Long = 0,
        val possessionTicketCount: Long = 0
    )

    data class Cash(
        val amount: Long = 0
    )

    data class Products(
        val rentalTicket: RentalTicket? = null,
        val possessionTicket: PossessionTicket? = null
    )

    /**
     * Has the same shape as PossessionTicket; the package list and its entries may each be null.
     */
    data class RentalTicket(
        val price: Long = 0,
        val discount: Discount? = null,
        val packages: MutableList<Package?>? = null
    )

    data class PossessionTicket(
        val price: Long = 0,
        val discount: Discount? = null,
        val packages: MutableList<Package?>? = null
    )

    /**
     * The date-time bounds stay raw strings and are never parsed here.
     */
    data class Discount(
        val discountedPrice: Long = 0,
        val fromDateTime: String? = null,
        val toDateTime: String? = null
    )

    /**
     * allTicketCount is stored as given, not computed from ticketCount and bonusTicketCount.
     */
    data class Package(
        val id: Long = 0,
        val name: String? =null,
        val ticketCount: Long = 0,
        val bonusTicketCount: Long = 0,
        val included : MutableList<Included?>? =null,
        val allTicketCount: Long = 0
    )

    data class Included (
        val quantity: Long = 0,
        val ticketPackageId: Long = 0
    )


    data class Content(
        val id: Long = 0,
        val title: String? =null,
        val featuredTabThumbnailImage: String? =null
    )
}

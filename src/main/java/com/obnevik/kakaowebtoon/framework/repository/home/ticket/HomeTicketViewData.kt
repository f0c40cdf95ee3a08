/*
 * Defines the row models for a home ticket screen as one sealed family, one subtype per holder
 * type, all built on BaseViewHolderData. Each subtype passes a fixed HomeTicketHolderType and an
 * order value up to the base, and supplies its own dataSourceKey. Single rows (top, my-info, gift,
 * advertisement, receive-info) use a constant key, while charge and use rows add their index to a
 * prefix so repeated rows get distinct keys. The advertisement row also derives its AdType from
 * its own fields when it is built.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.ticket

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

/**
 * Both constructor values are fixed by each subtype; order is open so the charge and use rows can
 * take a per-row value from their callers instead of a constant.
 */
sealed class HomeTicketViewData(override val viewHolderType: HomeTicketHolderType, open val order: Long): BaseViewHolderData<HomeTicketHolderType>() {
    /**
     * Order Long.MAX_VALUE - 1 sits one step below the my-info row, which holds the largest fixed
     * value.
     */
    data class HomeTicketListTopViewData(val contentId: String):HomeTicketViewData(HomeTicketHolderType.TicketListTop, Long.MAX_VALUE - 1) {
        override val dataSourceKey: String = TICKET_LIST_ID

    }

    /**
     * Its order, Long.MIN_VALUE, is the lowest of all fixed orders in this family; with no
     * arguments every field is zero or null.
     */
    data class ReceiveTicketInfo(
        val contentId: Long = 0,
        val contentTitle: String? = null,
        val ticketCount: Int = 0,
        val duration: String? = null
    ) : HomeTicketViewData(HomeTicketHolderType.ReceiveTicketInfo, Long.MIN_VALUE) {
        override val dataSourceKey: String = RECEIVE_TICKET_INFO
    }

    /**
     * Fixed order Long.MAX_VALUE. rental and possession default to -1, while the other counts
     * default to 0 and ticketPurchasable defaults to true; waitForFreeTicketCount is nullable but
     * still defaults to 0.
     */
    data class HomeTicketMyInfoViewData(
        val totalTicket: Int = 0,
        val isGidamoo: Boolean = false,
        val waitForFreeTicketCount: Int? = 0,
        val waitForFree: String? = null,
        val waitForFreeDuration: Int = 0,
        val rechargedTime: String? = null,
        val waitForDay: Boolean = false,
        val waitForHour: Boolean = false,
        val ticketPurchasable: Boolean = true,
        val gift: Int = 0,
        val rental: Int = -1,
        val possession: Int = -1,
        val excludeEpisodeCount: String? = null,
        val cursor: String? = null,
        val isSelling: Boolean = false

    ) : HomeTicketViewData(HomeTicketHolderType.TicketMyInfo, Long.MAX_VALUE) {
        override val dataSourceKey: String = TICKET_MY_INFO_ID
    }

    /**
     * Order Long.MIN_VALUE + 2 places it just above the advertisement row (MIN + 1) and the
     * receive-info row (MIN).
     */
    data class HomeTicketGiftViewData(
        val contentId: String,
        val ticketCount: Int = 0
    ) : HomeTicketViewData(HomeTicketHolderType.TicketGiftInfo, Long.MIN_VALUE + 2) {
        override val dataSourceKey: String = TICKET_GIFT_INFO_ID
    }

    /**
     * The caller must supply order, so list rows can be placed among each other; index is used
     * only to build the key.
     */
    data class HomeTicketChargeViewData(
        val index: Int,
        val contentId: String,
        val purchaseId: Int = 0,
        val ticketText: String? = null,
        val typeText: String? = null,
        val typed: Boolean = false,
        val addNum: String? = null,
        val addDate: String? = null,
        val addFullDate: String? = null,
        val ticketState: String? = null,
        val used: Boolean = false,
        val expired: Boolean = false,
        val isCancel: Boolean = false,
        val isLast: Boolean = false,
        override val order: Long
    ) : HomeTicketViewData(HomeTicketHolderType.TicketListCharge, order) {
        /**
         * The key is the prefix plus the index as text, so index 3 gives
         * "home.ticket.charge.info.id3"; rows sharing an index would share a key.
         */
        override val dataSourceKey: String = "$TICKET_CHARGE_INFO_ID$index"
    }

    data class HomeTicketUseViewData(
        val index: Int,
        val contentId: String,
        val title: String? = null,
        val episodeTitle: String? = null,
        val usedType: String? = null,
        val useDate: String? = null,
        val useFullDate: String? = null,
        val isLast: Boolean = false,
        override val order: Long
    ) : HomeTicketViewData(HomeTicketHolderType.TicketListUse, order) {
        /**
         * Uses the same prefix-plus-index scheme as charge rows, so index 0 gives
         * "home.ticket.use.info.id0".
         */
        override val dataSourceKey: String = TICKET_USE_INFO_ID + index
    }

    /**
     * The default-prefixed fields form a second set of colors and texts beside the main ones; only
     * defaultAdTitle affects adType.
     */
    data class HomeTicketAdvertisement(
        val itemId: String,
        val moment: Boolean = false,
        val backgroundColor: Int = Color.BLACK,
        val titleColor: Int = Color.BLACK,
        val subtitle: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null,
        val status: Boolean = false,
        val defaultAdBackgroundColor: Int = Color.BLACK,
        val defaultAdTitleColor: Int = Color.WHITE,
        val defaultAdSubtitle: String? = null,
        val defaultAdTitle: String? = null,
        val defaultAdThumbnailImage: String? = null,
        val defaultAdUrl: String? = null,
        val cardGroupId: String? = null,
        val contentId: String? = null
    ): HomeTicketViewData(HomeTicketHolderType.TicketAdvertisement, Long.MIN_VALUE + 1) {
        /**
         * The checks run top-down and the first match wins. A non-empty title gives OPERATION even
         * when moment is true. An empty title with moment true gives ADFIT. Otherwise a non-empty
         * defaultAdTitle gives DEFAULT, and anything else gives NONE.
         */
        val adType: AdType =
            if (!title.isNullOrEmpty()) {
                AdType.OPERATION
            } else if (moment) {
                AdType.ADFIT
            } else if (!defaultAdTitle.isNullOrEmpty()){
                AdType.DEFAULT
            } else {
                AdType.NONE
            }

        override val dataSourceKey: String = TICKET_ADVERTISEMENT_ID
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is HomeTicketViewData -> false
            is HomeTicketAdvertisement,
            is HomeTicketGiftViewData, is HomeTicketMyInfoViewData,
            is HomeTicketChargeViewData, is HomeTicketUseViewData,
            is HomeTicketListTopViewData,
            is ReceiveTicketInfo -> {
                other == this
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is HomeTicketAdvertisement,
            is HomeTicketGiftViewData, is HomeTicketMyInfoViewData,
            is HomeTicketChargeViewData, is HomeTicketUseViewData,
            is HomeTicketListTopViewData -> this.hashCode()
            is ReceiveTicketInfo -> this.hashCode()
        }
    }

    /**
     * The key prefixes for the charge and use rows are only the start of their keys, since each of
     * those rows appends its index.
     */
    companion object {
        const val TICKET_LIST_ID = "home.ticket.list.id"
        const val TICKET_MY_INFO_ID = "home.ticket.my.info.id"
        const val TICKET_GIFT_INFO_ID = "home.ticket.gift.info.id"
        const val TICKET_CHARGE_INFO_ID = "home.ticket.charge.info.id"
        const val TICKET_USE_INFO_ID = "home.ticket.use.info.id"
        const val TICKET_ADVERTISEMENT_ID = "home.ticket.advertisement.id"
        const val RECEIVE_TICKET_INFO = "receive.ticket.info"
    }
}

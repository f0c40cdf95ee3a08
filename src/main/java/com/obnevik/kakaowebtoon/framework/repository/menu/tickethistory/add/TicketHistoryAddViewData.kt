package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

/**
 * The holder type is set at construction. Change it through the subtype's flags, not directly.
 */
sealed class TicketHistoryAddViewData(override val viewHolderType: TicketHistoryAddHolderType)
    : BaseViewHolderData<TicketHistoryAddHolderType>() {
    companion object {
        const val NOTICE_ID = "tickethistory.add.noticeId"
    }

    abstract override val dataSourceKey: String

    /**
     * Delegates to the subtype's data class equals. Two values are equal only when they are the
     * same subtype with equal fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TicketHistoryAddViewData) return false
        return when (other) {
            is TicketHistoryAddContentViewData -> other == this
            is TicketHistoryAddNoticeViewData -> other == this
        }
    }

    // dispatches to the data class implementation of each subtype
    override fun hashCode(): Int {
        return when (this) {
            is TicketHistoryAddContentViewData -> hashCode()
            is TicketHistoryAddNoticeViewData -> hashCode()
        }
    }
}

data class TicketHistoryAddContentViewData(val transactionId: String,                  // ID
                                           val contentHomeId: String,                  // title Id
                                           val backgroundColor: Int,                   // bg color
                                           val tweakTitle    : String?,                // 작품 제목
                                           val type          : String,                 // 구매 아이템 종류 ("감자 #개", "기다무 #개")
                                           val howMuch       : String,                 // 아이템 가격
                                           val date          : String,                 // 구매 날짜
                                           val cashState     : String,                 // 구매 캐시 상태
                                           val isRefunded    : Boolean,                // 환불 여부
                                           val isExpired     : Boolean,                // 만료 여부
                                           val adult         : Boolean,                 // 성인 작품
                                           val isFirst       : Boolean,                // FIRST ITEM
                                           val isLast        : Boolean )

    : TicketHistoryAddViewData(
        when {
            /**
             * A single row on its own gets FIRST_LAST.
             */
            isFirst && isLast -> TicketHistoryAddHolderType.FIRST_LAST
            isFirst -> TicketHistoryAddHolderType.FIRST
            isLast -> TicketHistoryAddHolderType.LAST
            else -> TicketHistoryAddHolderType.CONTENT
        }) {


    // The key comes from the transaction id, so rows with the same id share one cache key.
    override val dataSourceKey: String
        get() = "tickethistory.add.${transactionId}"
}

/**
 * Every notice shares the constant NOTICE_ID key, whatever its isLast value.
 */
data class TicketHistoryAddNoticeViewData(val isLast: Boolean):TicketHistoryAddViewData(TicketHistoryAddHolderType.NOTICE) {
    override val dataSourceKey: String
        get() = NOTICE_ID
}

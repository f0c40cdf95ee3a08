/*
 * Defines the item types of the cash-added history list, each tied to a holder type. Equality and
 * hashing are routed to the concrete subclass by a when over all four subclasses. This relies on
 * each subclass supplying its own equals and hashCode.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class CashHistoryAddViewData(
    override val viewHolderType: CashHistoryAddHolderType
) : BaseViewHolderData<CashHistoryAddHolderType>() {

    companion object {
        const val HEADER_ID = "cash.history.used.header.id"
        const val NOTICE_ID = "cash.history.add.notice.id"
        const val BANNER_ID = "cash.history.add.banner.id"
        const val EMPTY_ID = "cash.history.used.empty.id"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CashHistoryAddViewData) {
            return false
        }

        // The result comes from the other object's subclass equals, called with this as its
        // argument.
        return when (other) {
            is CashHistoryAddHeldCashViewData -> other.equals(this)
            is CashHistoryAddContentViewData -> other.equals(this)
            is CashHistoryAddEmptyViewData -> other.equals(this)
            is CashHistoryAddBannerViewData -> other.equals(this)
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is CashHistoryAddHeldCashViewData -> this.hashCode()
            is CashHistoryAddContentViewData -> this.hashCode()
            is CashHistoryAddEmptyViewData -> this.hashCode()
            is CashHistoryAddBannerViewData -> this.hashCode()
        }
    }
}

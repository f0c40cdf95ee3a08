/*
 * Defines the sealed set of row types for the used-cash history list. Each row carries its holder
 * type for the list adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class CashHistoryUsedViewData(override val viewHolderType: CashHistoryUsedHolderType) : BaseViewHolderData<CashHistoryUsedHolderType>() {

    // Delegates to the concrete subclass's equality, chosen by the type of the other object
    override fun equals(other: Any?) = other is CashHistoryUsedViewData && when (other) {
        is CashHistoryUsedHeldCashViewData -> { other == this }
        is CashHistoryUsedContentViewData -> { other == this }
        is CashHistoryUsedNoticeViewData -> { other == this }
        is CashHistoryUsedEmptyViewData -> { other == this }
        is CashHistoryUsedBannerViewData -> { other == this }
    }

    override fun hashCode() = when (this) {
        is CashHistoryUsedHeldCashViewData -> hashCode()
        is CashHistoryUsedContentViewData -> hashCode()
        is CashHistoryUsedNoticeViewData -> hashCode()
        is CashHistoryUsedEmptyViewData -> hashCode()
        is CashHistoryUsedBannerViewData -> hashCode()
    }

    /**
     * String keys for the fixed rows. The repository looks up the notice row under NOTICE_ID in
     * its saved data.
     */
    companion object {
        const val NOTICE_ID = "cash.history.used.notice.id"
        const val HEADER_ID = "cash.history.used.header.id"
        const val EMPTY_ID = "cash.history.used.empty.id"
        const val BANNER_ID = "cash.history.used.banner.id"
    }
}

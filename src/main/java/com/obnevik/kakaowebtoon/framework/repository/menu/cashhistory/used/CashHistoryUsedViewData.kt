/*
 * Base of the sealed row types in the used-cash history list; each type fixes its holder type
 * through the constructor and supplies its own dataSourceKey. The companion holds fixed keys for
 * the header, empty and banner rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class CashHistoryUsedViewData(typeCash: CashHistoryUsedHolderType) : BaseViewHolderData<CashHistoryUsedHolderType>() {
    override val viewHolderType = typeCash
    abstract override val dataSourceKey: String

    override fun equals(other: Any?): Boolean {
        return if(other !is CashHistoryUsedViewData) {
            false
        } else {
            // The when names every subtype, so it stays exhaustive; adding a subtype without
            // listing it here and in hashCode fails to compile.
            when(other) {
                is CashHistoryUsedHeldCashViewData,
                is CashHistoryUsedContentViewData,
                is CashHistoryUsedEmptyViewData,
                is CashHistoryUsedBannerViewData -> {
                    other == this
                }
            }
        }
    }

    override fun hashCode(): Int {
        return when(this) {
            is CashHistoryUsedHeldCashViewData,
            is CashHistoryUsedContentViewData,
            is CashHistoryUsedEmptyViewData,
            is CashHistoryUsedBannerViewData -> {
                this.hashCode()
            }
        }
    }

    companion object {
        const val HEADER_ID = "cash.history.used.header.id"
        const val EMPTY_ID = "cash.history.used.empty.id"
        const val BANNER_ID = "cash.history.used.banner.id"
    }
}

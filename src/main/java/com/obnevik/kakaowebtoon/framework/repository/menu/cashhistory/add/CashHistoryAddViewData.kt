/*
 * Sealed base for the charge-history list rows. Each subtype fixes its holder type through the
 * constructor and supplies its own dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class CashHistoryAddViewData(override val viewHolderType: CashHistoryAddHolderType) : BaseViewHolderData<CashHistoryAddHolderType>() {

    companion object {
        const val HEADER_ID: String = "cash.history.used.header.id"
        const val EMPTY_ID: String = "cash.history.used.empty.id"
        const val BANNER_ID: String = "cash.history.add.banner.id"
    }

    abstract override val dataSourceKey: String

    /**
     * Returns false for anything outside this hierarchy. Otherwise the exhaustive when over the
     * four subtypes hands the check to other == this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is CashHistoryAddViewData) false
        else when (other) {
            is CashHistoryAddHeldCashViewData,
            is CashHistoryAddContentViewData,
            is CashHistoryAddEmptyViewData,
            is CashHistoryAddBannerViewData -> other == this
        }
    }

    /**
     * The when covers the same four subtypes as equals.
     */
    override fun hashCode(): Int {
        return when (this) {
            is CashHistoryAddHeldCashViewData,
            is CashHistoryAddContentViewData,
            is CashHistoryAddEmptyViewData,
            is CashHistoryAddBannerViewData -> hashCode()
        }
    }
}

/*
 * Creates the view holder for each cash-screen row by mapping the adapter's view type to a
 * CashAddHolderType. It hands the shared CashClickHolder only to the banner, first-cash and
 * cash-content holders.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

internal class CashAddAdapter(private val cashClickHolder: CashClickHolder) : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the enum constants, so it must equal the wanted type's
        // ordinal; reordering the enum changes the mapping, and an out-of-range value fails here.
        val holderType = getEnumValues<CashAddHolderType>()[viewType]

        // The when is exhaustive, so any new enum constant needs its own branch before this
        // compiles.
        return when (holderType) {
            CashAddHolderType.PURCHASE -> CashAddPurchaseItemViewHolder(parent)
            CashAddHolderType.HELD_CASH -> CashAddHeldCashItemViewHolder(parent)
            CashAddHolderType.BANNER -> CashAddBannerItemViewHolder(parent, cashClickHolder)
            CashAddHolderType.BANNER_BIG -> CashAddBannerBigItemViewHolder(parent)
            CashAddHolderType.FIRST_CASH -> CashAddFirstCashItemViewHolder(parent, cashClickHolder)
            CashAddHolderType.CASH_CONTENT -> CashAddCashItemViewHolder(parent, cashClickHolder)
            CashAddHolderType.NO_VIEW_DATA -> CashAddPaddingViewHolder(parent)
        }
    }
}

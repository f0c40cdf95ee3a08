/*
 * Builds the view holder for each row of the cash-add history list and picks one of four holder
 * classes from the row's view type. The view type is a position in the CashHistoryAddHolderType
 * constants. The three click holders given at construction are passed on to the rows that react to
 * taps, and the empty row gets none.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.add

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryAddContentClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.DetailTextClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.add.viewholder.CashHistoryAddContentItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.add.viewholder.CashHistoryAddEmptyItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.add.viewholder.CashHistoryAddHeldCashItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class CashHistoryAddAdapter(
    private val cashHistoryAddHeldCashClickHolder: CashHistoryHeldCashClickHolder,
    private val cashHistoryAddContentClickHolder: CashHistoryAddContentClickHolder,
    private val detailTextClickHolder: DetailTextClickHolder
) : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType must equal the index of a CashHistoryAddHolderType constant in the list from
        // getEnumValues. The when has no else branch, so every new constant needs its own branch
        // here before this compiles.
        return when (getEnumValues<CashHistoryAddHolderType>()[viewType]) {
            CashHistoryAddHolderType.HELD_CASH -> CashHistoryAddHeldCashItemViewHolder(
                parent,
                cashHistoryAddHeldCashClickHolder
            )
            CashHistoryAddHolderType.CONTENT -> CashHistoryAddContentItemViewHolder(
                parent,
                cashHistoryAddContentClickHolder
            )
            CashHistoryAddHolderType.EMPTY -> CashHistoryAddEmptyItemViewHolder(parent)
            // The banner row is the only one that receives detailTextClickHolder.
            CashHistoryAddHolderType.BANNER -> CashHistoryAddBannerItemViewHolder(parent, detailTextClickHolder)
        }
    }
}

/*
 * Maps each RecyclerView view type to one of four view holders for the used-cash history list,
 * reading the view type as a position in the CashHistoryUsedHolderType values. The two click
 * holders passed in go only to the held-cash and banner holders, so those rows can report taps
 * back to whoever owns the adapter; content and empty rows get only the parent.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.used

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.DetailTextClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.used.viewholder.CashHistoryUsedContentItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.used.viewholder.CashHistoryUsedEmptyItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.used.viewholder.CashHistoryUsedHeldCashItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class CashHistoryUsedAdapter(
    private val cashHistoryUsedHeldCashClickHolder: CashHistoryHeldCashClickHolder
    ,private val detailTextClickHolder : DetailTextClickHolder
) : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // This when is an expression over the enum, so adding a constant to
        // CashHistoryUsedHolderType stops compilation until a branch is added here.
        return when(getEnumValues<CashHistoryUsedHolderType>()[viewType]) {
            CashHistoryUsedHolderType.CONTENT -> { CashHistoryUsedContentItemViewHolder(parent) }
            CashHistoryUsedHolderType.EMPTY -> { CashHistoryUsedEmptyItemViewHolder(parent) }
            CashHistoryUsedHolderType.HELD_CASH -> { CashHistoryUsedHeldCashItemViewHolder(parent, cashHistoryUsedHeldCashClickHolder) }
            CashHistoryUsedHolderType.BANNER -> { CashHistoryUsedBannerItemViewHolder(parent,detailTextClickHolder) }
        }
    }

}

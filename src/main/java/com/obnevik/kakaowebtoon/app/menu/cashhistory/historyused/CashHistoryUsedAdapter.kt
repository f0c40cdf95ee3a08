/*
 * Builds the row views for the used-cash history list by turning the integer view type into one of
 * five CashHistoryUsedHolderType cases. The constants array is stored once in the shared enumMap
 * and reused by later calls. The held-cash row gets this adapter's held-cash click holder, and the
 * notice row gets its more click holder. The content, empty and banner rows get neither.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.NoticeMoreClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused.viewholder.CashHistoryUsedContentItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused.viewholder.CashHistoryUsedEmptyItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused.viewholder.CashHistoryUsedHeldCashItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused.viewholder.CashHistoryUsedNoticeItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedHolderType
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedViewData
import com.obnevik.kakaowebtoon.util.list.enumMap

class CashHistoryUsedAdapter(
    private val cashHistoryUsedHeldCashClickHolder: CashHistoryHeldCashClickHolder,
    private val moreClickHolder: NoticeMoreClickHolder
) : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Enum values are cached in the shared map to avoid copying the array on every call
        if (enumMap[CashHistoryUsedHolderType::class.java] == null) {
            enumMap[CashHistoryUsedHolderType::class.java] = CashHistoryUsedHolderType.values()
        }
        @Suppress("UNCHECKED_CAST")
        val holderTypes = enumMap[CashHistoryUsedHolderType::class.java] as Array<CashHistoryUsedHolderType>
        // viewType is read as a constant's ordinal, so 0 picks the first declared constant and a
        // value past the array's end throws. The when is used as an expression, so a new constant
        // needs its own branch here.
        return when (holderTypes[viewType]) {
            CashHistoryUsedHolderType.HELD_CASH -> CashHistoryUsedHeldCashItemViewHolder(
                parent,
                cashHistoryUsedHeldCashClickHolder
            )

            CashHistoryUsedHolderType.CONTENT -> CashHistoryUsedContentItemViewHolder(
                parent
            )

            CashHistoryUsedHolderType.NOTICE -> CashHistoryUsedNoticeItemViewHolder(
                parent,
                moreClickHolder
            )
            CashHistoryUsedHolderType.EMPTY -> CashHistoryUsedEmptyItemViewHolder(parent)

            CashHistoryUsedHolderType.BANNER -> CashHistoryUsedBannerItemViewHolder(parent)
        }
    }
}

/*
 * Builds the row views of the cash add history list. The adapter turns the integer view type it
 * receives into a CashHistoryAddHolderType and creates the matching view holder. It hands the held
 * cash and content click holders to the two row kinds that take them, while the empty and banner
 * rows get no click holder. Binding data to a row happens afterwards in each view holder's onBind.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyadd

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryAddContentClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.historyadd.viewholder.CashHistoryAddContentItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.historyadd.viewholder.CashHistoryAddEmptyItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.historyadd.viewholder.CashHistoryAddHeldCashItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd.CashHistoryAddHolderType
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd.CashHistoryAddViewData
import com.obnevik.kakaowebtoon.util.list.enumMap

/**
 * The two click holders are kept for the adapter's whole life, and the same instances go to every
 * held cash or content holder it creates.
 */
class CashHistoryAddAdapter(
    private val cashHistoryAddHeldCashClickHolder: CashHistoryHeldCashClickHolder,
    private val cashHistoryAddContentClickHolder: CashHistoryAddContentClickHolder
) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Enum values are cached in the shared map; the view type is the enum ordinal.
        val cashHistoryAddHolderType = (enumMap[CashHistoryAddHolderType::class.java]
            ?: CashHistoryAddHolderType.values().also { enumMap[CashHistoryAddHolderType::class.java] = it }) as Array<*>
        // The when covers every constant of the enum with no else branch, so adding a constant
        // requires adding a branch here. A viewType of n picks the n-th declared constant, and a
        // value outside the array's range throws ArrayIndexOutOfBoundsException.
        return when (cashHistoryAddHolderType[viewType] as CashHistoryAddHolderType) {
            CashHistoryAddHolderType.HELD_CASH -> CashHistoryAddHeldCashItemViewHolder(parent, cashHistoryAddHeldCashClickHolder)
            CashHistoryAddHolderType.CONTENT -> CashHistoryAddContentItemViewHolder(parent, cashHistoryAddContentClickHolder)
            CashHistoryAddHolderType.EMPTY -> CashHistoryAddEmptyItemViewHolder(parent)
            CashHistoryAddHolderType.BANNER -> CashHistoryAddBannerItemViewHolder(parent)
        }
    }
}

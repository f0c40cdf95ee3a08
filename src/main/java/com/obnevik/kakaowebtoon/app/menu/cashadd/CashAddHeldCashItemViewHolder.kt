/*
 * Fills the row for the user's held cash total and shows three auto-pay markers when auto-pay is
 * in use. All three views follow the same isAutoPayInUse flag, so they appear and disappear
 * together.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashAddHeldCashItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData

class CashAddHeldCashItemViewHolder(parent: ViewGroup
) : BaseDataBindingViewHolder<CashAddHeldCashItemViewHolderBinding, CashAddHeldCashViewData>(parent, R.layout.cash_add_held_cash_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashAddHeldCashViewData, position: Int) {
        binding.data = data
        // Unlike the first-cash row, the total here goes through the price formatter rather than
        // the plain number formatter.
        binding.cashHeld.text = binding.cashHeld.resources.getString(EnvR.string.common_cash_amount,
            KWNumber.priceFormatToThousandCommaString(data.totalAmount))

        // Each bind sets visibility both ways, so a recycled holder never keeps the previous row's
        // state. GONE leaves no gap where a marker is hidden.
        binding.cashPassVipTextView.visibility =
            (if (data.isAutoPayInUse) View.VISIBLE else View.GONE)

        binding.cashPassVipCenterLine.visibility =
            (if (data.isAutoPayInUse) View.VISIBLE else View.GONE)

        binding.cashPassVipInUseTextView.visibility =
            (if (data.isAutoPayInUse) View.VISIBLE else View.GONE)

    }
}

/*
 * Fills one cash package row from its view data: the cash amount given, a currency symbol with the
 * price, an original-price line for discount events, and the event name. The click holder given at
 * construction is stored in the binding beside the data, so the layout's own click handling can
 * reach it. onBind sets both binding variables before filling the text views by hand.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashAddFirstCashItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData

class CashAddFirstCashItemViewHolder(parent: ViewGroup,
                                     private val cashAddClickHolder: CashClickHolder
) : BaseDataBindingViewHolder<CashAddFirstCashItemViewHolderBinding, CashAddFirstCashViewData>(parent, R.layout.cash_add_first_cash_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashAddFirstCashViewData, position: Int) {
        binding.data = data
        binding.clickHolder = cashAddClickHolder
         // The amount shown is totalGiveAmount, not the price, put through KWNumber's
         // thousand-comma formatter and then into the shared cash-amount string.
         binding.cashTextView.text = binding.cashTextView.resources.getString(EnvR.string.common_cash_amount,
             KWNumber.formatToThousandCommaString(data.totalGiveAmount)
                )

        // The trailing space keeps the symbol apart from the price, which goes in a separate text
        // view.
        binding.cashCurrencyTextView.text = "${KWNumber.getCurrencySymbol(data.currency)} "
        binding.cashPriceTextView.text = KWNumber.priceFormatToThousandCommaString(data.price)

        val cashOriPriceTextView = binding.cashOriPriceTextView
        // Only an event type of exactly "DISCOUNT" shows the original price. Any other type, or no
        // pay event at all, sets GONE, so the view takes no space.
        if (data.payEvent?.eventType == "DISCOUNT") {
            cashOriPriceTextView.visibility = View.VISIBLE
            val originalPrice = data.payEvent?.let {
                KWNumber.priceFormatToThousandCommaString(it.originalPrice)
            }?: ""
            cashOriPriceTextView.text = originalPrice
        } else {
            cashOriPriceTextView.visibility = View.GONE
        }

        val cashInfoTextView = binding.cashInfoTextView
        // When there is no pay event or it has no name, the text view is left as it is.
        data.payEvent?.eventName?.let {
            cashInfoTextView.text = it
        }

    }
}

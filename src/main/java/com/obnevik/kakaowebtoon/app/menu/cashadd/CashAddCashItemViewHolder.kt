/*
 * Renders one purchasable cash package row. Consecutive rows form a single card: the first and
 * last rows get rounded corners, and the first row gets extra top margin when a first-cash block
 * precedes it. The cashback info, badge and crossed-out price are each shown or hidden from
 * string-typed fields on the view data.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashAddItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.setMarginTop
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId

internal class CashAddCashItemViewHolder(parent: ViewGroup, private val cashAddClickHolder: CashClickHolder) : BaseDataBindingViewHolder<CashAddItemViewHolderBinding, CashAddItemViewData>(parent, R.layout.cash_add_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashAddItemViewData, position: Int) {
        binding.data = data
        binding.clickHolder = cashAddClickHolder

        binding.cashAddItemContainerLayout.let { view ->
            val marginTopDp = if(data.isFirstItem && data.hasFirstCashViewData) 18.dpToPxFloat() else {
                var marginTop = 0f
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    marginTop = it.topMargin.toFloat()
                }
                marginTop
            }
            // The 12 values go to setMaterialDrawable; a list of one row gets both top and bottom
            // rounding.
            val cornerRadiusTop = if(data.isFirstItem) 12 else 0
            val cornerRadiusBottom = if(data.isLastItem) 12 else 0
            val backgroundColor = view.resources.getColorFromId(EnvR.color.cash_add_cash_item_background_color)

            view.setMaterialDrawable(cornerRadiusTop, cornerRadiusBottom, backgroundColor)
            view.setMarginTop(marginTopDp)
        }

        // Shows totalGiveAmount with thousands separators, whereas the cashback text below uses
        // giveAmount.
        binding.cashTextView.text = binding.cashTextView.resources.getString(EnvR.string.common_cash_amount, KWNumber.formatToThousandCommaString(data.totalGiveAmount))

        // The trailing space separates the currency symbol from the price text next to it.
        binding.cashCurrencyTextView.text = "${KWNumber.getCurrencySymbol(data.currency)} "

        binding.cashPriceTextView.let { view ->
            view.text = KWNumber.priceFormatToThousandCommaString(data.price)
        }

        binding.cashInfoTextView.let { view ->
            data.payEvent?.let { payEvent ->
                if(payEvent.eventType == "CASHBACK") {
                    // Info is shown only for CASHBACK events. FIXED_AMOUNT shows the give amount
                    // and payback amount, each comma-formatted. Any other amount type, any other
                    // event type or a null payEvent hides the view.
                    when(payEvent.amountType) {
                        "FIXED_AMOUNT" -> {
                            view.visibility = View.VISIBLE
                            view.text = KWString.getAppliedSpannableString(view.context, EnvR.string.cash_add_payback, arrayOf(KWNumber.formatToThousandCommaString(data.giveAmount), KWNumber.formatToThousandCommaString(payEvent.amount)))
                        }
                        "BY_RATIO" -> {
                            view.visibility = View.VISIBLE
                            // ratio is scaled by 100 and printed as-is by the string template,
                            // followed by " %".
                            val saleRatio = 100 * payEvent.ratio
                            view.text = "$saleRatio %"
                        }
                        else -> view.visibility = View.GONE
                    }
                } else {
                    view.visibility = View.GONE
                }
            } ?: run { view.visibility = View.GONE }
        }

        // Only POPULAR and RECOMMEND show a badge; any other markType, including null, hides it.
        binding.recommendTextView.let { view ->
            when (data.markType) {
                "POPULAR" -> {
                    view.visibility = View.VISIBLE
                    view.setText(EnvR.string.cash_add_item_badge_popular)
                }
                "RECOMMEND" -> {
                    view.visibility = View.VISIBLE
                    view.setText(EnvR.string.cash_add_item_badge_recommend)
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }

        binding.cashOriPriceTextView.let { view ->
            if (data.payEvent?.eventType == "DISCOUNT") {
                view.visibility = View.VISIBLE
                val text = data.payEvent?.let { KWNumber.priceFormatToThousandCommaString(it.originalPrice) }
                view.text = text ?: ""
            } else {
                view.visibility = View.GONE
            }
        }

        // The divider is hidden on the last row because the card's rounded bottom edge ends there.
        binding.underLine.let { view ->
            view.visibility = if(data.isLastItem) View.GONE else View.VISIBLE
        }
    }
}

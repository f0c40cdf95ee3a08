/*
 * Binds one history entry of the cash-add list. It sets data-binding variables, colors the texts
 * dim or normal, and decides whether the state text is an underlined link. It then builds the
 * amount message from the charge type. The full onBind does all of this. The payload overload only
 * refreshes the binding variables, so colors, listeners and message keep the values from the last
 * full bind.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.add.viewholder

import android.graphics.Paint
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryAddContentClickHolder
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.ChargeType
import com.obnevik.kakaowebtoon.util.getColorFromId

class CashHistoryAddContentItemViewHolder(
    parent: ViewGroup,
    private val cashHistoryAddContentClickHolder: CashHistoryAddContentClickHolder
) : BaseDataBindingViewHolder<CashHistoryAddContentItemViewHolderBinding, CashHistoryAddContentViewData>(parent, R.layout.cash_history_add_content_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashHistoryAddContentViewData, position: Int) {
        binding.data = data
        binding.isFirst = data.isFirst
        binding.isLast = data.isLast

        // This color is applied to three texts, but the CHARGE branch and the else branch below
        // later override the color of cashMessage. The color picked here stays on cashMessage only
        // for the minus cases.
        val color = if (data.isDim) {
            binding.root.resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.grey06)
        } else {
            binding.root.resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.grey15)
        }

        binding.cash.setTextColor(color)
        binding.cashMessage.setTextColor(color)
        binding.giftType.setTextColor(color)

        // Order matters. A cash-receipt entry gets the receipt link even when the France
        // detail-button condition also holds.
        when {
            data.isCashReceipt -> {
                binding.cashState.setOnClickListener {
                    cashHistoryAddContentClickHolder.onCashReceiptClick(data)
                }
                binding.cashState.paintFlags =
                    binding.cashState.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            KWRegion.isFrance() && data.displayDetailButton -> {
                binding.cashState.setOnClickListener {
                    cashHistoryAddContentClickHolder.onPaymentHistoryClick(data)
                }
                binding.cashState.paintFlags =
                    binding.cashState.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            else -> {
                // Clearing the listener and the underline bit is needed because a reused holder
                // may carry the link state from an earlier entry.
                binding.cashState.setOnClickListener(null)
                binding.cashState.paintFlags =
                    binding.cashState.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }

        // Only CHARGE uses the spannable "purchased" format with a positive amount.
        val message: CharSequence = when (data.chargeType) {
            ChargeType.CHARGE -> {
                binding.cashMessage.run {
                    setTextColor(resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.cash_history_main_text_color))
                    KWString.getAppliedSpannableString(
                        context,
                        com.obnevik.kakaowebtoon.env.R.string.cash_history_add_purchased,
                        arrayOf(KWNumber.formatToThousandCommaString(data.cashAmount))
                    )
                }
            }
            // Cancellations and refunds show the amount with a leading minus in the "purchased"
            // format. For example, an amount of 500 is passed as "-" followed by its formatted
            // form.
            ChargeType.CHARGE_CANCEL, ChargeType.REFUND -> {
                binding.cashMessage.context.getString(
                    com.obnevik.kakaowebtoon.env.R.string.cash_history_minus_purchased,
                    "-${KWNumber.formatToThousandCommaString(data.cashAmount)}"
                )
            }
            // Expiry and withdrawals use the plain cash-amount format, also with a leading minus,
            // and keep the dim or normal color from above.
            ChargeType.EVENT_EXPIRED, ChargeType.ADMIN_WITHDRAW, ChargeType.IAP_CANCEL_WITHDRAW -> {
                binding.cashMessage.context.getString(
                    com.obnevik.kakaowebtoon.env.R.string.common_cash_amount,
                    "-${KWNumber.formatToThousandCommaString(data.cashAmount)}"
                )
            }
            else -> {
                // Every other charge type shows the positive amount in gold and overrides the dim
                // color.
                binding.cashMessage.run {
                    setTextColor(resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.gold))
                    context.getString(
                        com.obnevik.kakaowebtoon.env.R.string.common_cash_amount,
                        KWNumber.formatToThousandCommaString(data.cashAmount)
                    )
                }
            }
        }
        binding.cashMessage.text = message
    }

    /**
     * Partial bind for payload updates. It calls super first and then sets only data, isFirst and
     * isLast. The dim colors, the state-link listener and the message text are not recomputed
     * here.
     */
    override fun onBind(data: CashHistoryAddContentViewData, position: Int, payloads: MutableList<Any>) {
        super.onBind(data, position, payloads)
        binding.data = data
        binding.isFirst = data.isFirst
        binding.isLast = data.isLast
    }
}

/*
 * Renders the large cash banner in one of two states, keyed on whether remainDate is null or
 * empty. An empty value shows a plain title in grey and hides the remaining-time text and the
 * animation. A non-empty value shows the discount title in gold with both extra views visible.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashAddBannerBigItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.env.util.toRemainTime
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddBannerBigViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

internal class CashAddBannerBigItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CashAddBannerBigItemViewHolderBinding, CashAddBannerBigViewData>(parent, R.layout.cash_add_banner_big_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashAddBannerBigViewData, position: Int) {

        val binding = binding

        // Colour and text share the same remainDate test, so the grey plain title and the gold
        // discount title always switch together.
        binding.mainTitleTextView.let { textView ->
            textView.setTextColor(textView.resources.getColorFromId(if (data.remainDate.isNullOrEmpty()) EnvR.color.grey04 else EnvR.color.gold))
            textView.text = (if (data.remainDate.isNullOrEmpty())
                KWString.getAppliedSpannableString(
                    textView.context,
                    EnvR.string.cash_add_title,
                    emptyArray()
                )
            else
                textView.resources.getString(EnvR.string.cash_add_discount_title))
            // The float overload is in scaled pixels: 24 for Korea, 26 elsewhere.
            textView.setTextSize(
                if (KWRegion.isKorea()) 24f else 26f
            )
        }

        binding.remainDateTextView.let { textView ->
            textView.visibility = if (data.remainDate.isNullOrEmpty()) View.GONE else View.VISIBLE
            // With a null remainDate the safe call sets the text to null; the view is already GONE
            // in that case.
            textView.text = data.remainDate?.toRemainTime(textView.context)
        }

        binding.discountLottieAnimationView.let { lottieAnimationView ->
            lottieAnimationView.visibility =
                if (data.remainDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}

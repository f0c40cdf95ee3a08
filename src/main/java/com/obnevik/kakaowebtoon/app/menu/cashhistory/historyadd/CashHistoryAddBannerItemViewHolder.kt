/*
 * Binds the banner row, which shows one of two layouts chosen by the autoPayInUse flag. When the
 * flag is true, the animated auto charge banner and the in-banner pass texts show. When it is
 * false, those hide and the not-banner pass texts and the underlined detail text show instead.
 * Every view's visibility is set in both cases, so a recycled holder never keeps the previous
 * row's state.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyadd

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddBannerItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd.CashHistoryAddBannerViewData

class CashHistoryAddBannerItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<CashHistoryAddBannerItemViewHolderBinding, CashHistoryAddBannerViewData>(
        parent,
        R.layout.cash_history_add_banner_item_view_holder
    ) {

    override fun onBind(adapter: BaseAdapter, data: CashHistoryAddBannerViewData, position: Int) {
        val banner = binding.banner
        if (data.autoPayInUse) {
            // The animated image is loaded only in this branch; the other branch just hides the
            // view without clearing it.
            ImageManager.getInstance().loadAnimateWebpIntoImageView(R.drawable.auto_charge_banner, banner)
            banner.visibility = View.VISIBLE
        } else {
            banner.visibility = View.GONE
        }

        // One local variable is reused for four text views in turn, and each reassignment moves on
        // to the next view.
        var passSubText = binding.passSubTextInBanner
        passSubText.visibility = if (data.autoPayInUse) View.VISIBLE else View.GONE
        passSubText.text = passSubText.resources.getString(R.string.cash_add_auto_unapplied, "10")
        passSubText = binding.passTextInBanner
        passSubText.visibility = if (data.autoPayInUse) View.VISIBLE else View.GONE

        passSubText = binding.passSubTextNotBanner
        passSubText.visibility = if (data.autoPayInUse) View.GONE else View.VISIBLE
        // The ratio is passed as its toString text, so the resource receives the number exactly as
        // its type prints it.
        passSubText.text = passSubText.resources.getString(R.string.cash_history_pass_benefit, data.autoPayBenefitRatio.toString())
        passSubText = binding.passTextNotBanner
        passSubText.visibility = if (data.autoPayInUse) View.GONE else View.VISIBLE

        binding.detailText.apply {
            visibility = if (data.autoPayInUse) View.GONE else View.VISIBLE
            // OR-ing the underline flag leaves it set if it already was, so binding the same
            // holder repeatedly is harmless.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}

/*
 * Fills the pass banner row of the used-cash history list from a CashHistoryUsedBannerViewData,
 * choosing text and tap behaviour by whether auto pay is in use. The typed onBind does all the
 * work, the override only casts, and onRecycled stops the animated image that binding starts.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.used

import android.graphics.Paint
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryBannerItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.DetailTextClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedBannerViewData
import com.obnevik.kakaowebtoon.env.R as EnvR

class CashHistoryUsedBannerItemViewHolder(
    parent: ViewGroup,
    private val detailTextClickHolder: DetailTextClickHolder
) : BaseDataBindingViewHolder<CashHistoryBannerItemViewHolderBinding, ViewData>(parent, R.layout.cash_history_banner_item_view_holder) {

    /**
     * A ViewData of any other type makes this cast throw ClassCastException, so the adapter must
     * give this holder only banner data.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        this.onBind(adapter, data as CashHistoryUsedBannerViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: CashHistoryUsedBannerViewData, position: Int) {
        with(binding as CashHistoryBannerItemViewHolderBinding) {
            ImageManager.getInstance().loadAnimateResIntoImageView(
                R.drawable.awebp_cash_pass_vip,
                bannerImageView
            )

            // Both strings take the benefit ratio as their format argument, and only the string
            // resource differs between the in-use and not-in-use cases.
            bannerMainTextView.text = if(data.autoPayInUse)
                bannerMainTextView.resources.getString(
                    EnvR.string.cash_history_pass_benefit,
                    data.autoPayBenefitRatio.toString()
                ) else bannerMainTextView.resources.getString(
                    EnvR.string.cash_pass_banner_title,
                    data.autoPayBenefitRatio.toString()
                )

            // Each branch sets text, underline and listener together, because a reused holder
            // would otherwise keep the underline and click from an earlier bind.
            bannerSubTextView.run {
                if(data.autoPayInUse) {
                    text = this.resources.getString(
                        EnvR.string.cash_history_pass_detail_button
                    )
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { detailTextClickHolder.onClick() }
                }
                else {
                    text = this.resources.getString(
                        EnvR.string.cash_pass_banner_content
                    )
                    // Clears only the underline bit and leaves any other paint flags as they were.
                    paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    setOnClickListener(null)
                }
            }
        }

    }

    /**
     * Clears the image view through ImageManager so the animation loaded in onBind is not left on
     * a recycled view.
     */
    override fun onRecycled() {
        super.onRecycled()

        with(binding as CashHistoryBannerItemViewHolderBinding) {
            ImageManager.getInstance().clear(
                bannerImageView
            )
        }
    }
}

/*
 * Fills the banner row of the used-cash history list. It loads a fixed animated drawable into the
 * banner image, shows the two in-banner texts, and hides the two not-banner texts and the detail
 * text. Of the row data, only cashBack is read.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedBannerItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedBannerViewData

class CashHistoryUsedBannerItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<CashHistoryUsedBannerItemViewHolderBinding, CashHistoryUsedBannerViewData>(
        parent,
        R.layout.cash_history_used_banner_item_view_holder
    ) {

    override fun onBind(
        adapter: BaseAdapter,
        data: CashHistoryUsedBannerViewData,
        position: Int
    ) {
        binding.run {
            banner.run {
                // Inside banner.run, this is the banner view. Because the drawable is a fixed
                // resource, every banner row shows the same image.
                ImageManager.getInstance().loadGifIntoImageView(R.drawable.gold_3_mobile, this)
                visibility = View.VISIBLE
                passSubTextInBanner.also {
                    it.visibility = View.VISIBLE
                    // The format argument is a literal here and does not come from the row data.
                    it.text = it.resources.getString(R.string.cash_add_auto_unapplied, "10")
                }
                passTextInBanner.also {
                    it.visibility = View.VISIBLE
                }
                passSubTextNotBanner.also {
                    it.visibility = View.GONE
                    // cashBack is formatted with toString, so a value of 120 fills the placeholder
                    // as "120". The view is still set to GONE in this same block.
                    it.text = it.resources.getString(
                        R.string.cash_history_pass_benefit,
                        data.cashBack.toString()
                    )
                }
                passTextNotBanner.also {
                    it.visibility = View.GONE
                }
            }

            detailText.apply {
                visibility = View.GONE
                // OR keeps the existing paint flags and adds underline, so binding the same view
                // again leaves the flags as they were.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }

}

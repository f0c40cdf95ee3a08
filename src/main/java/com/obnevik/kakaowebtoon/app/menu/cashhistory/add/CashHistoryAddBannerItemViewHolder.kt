/*
 * Binds the banner row. It loads an animated drawable into the banner image and fills two texts,
 * which depend on whether data.autoPayInUse is set. Only in that case is the sub text underlined
 * and clickable, and a tap goes to detailTextClickHolder. onRecycled clears the image that onBind
 * loaded.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.add

import android.graphics.Paint
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryBannerItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.DetailTextClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddBannerViewData

class CashHistoryAddBannerItemViewHolder(
    parent: ViewGroup,
    private val detailTextClickHolder: DetailTextClickHolder
) : BaseDataBindingViewHolder<CashHistoryBannerItemViewHolderBinding, CashHistoryAddBannerViewData>(parent, R.layout.cash_history_banner_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashHistoryAddBannerViewData, position: Int) {
        val bannerImageView = binding.bannerImageView
        // The same drawable is loaded on every bind, whatever the data holds.
        ImageManager.getInstance().loadAnimateResIntoImageView(R.drawable.awebp_cash_pass_vip, bannerImageView)
        val mainTextView = binding.bannerMainTextView
        // Both strings take the ratio as text, so a ratio of 10 fills the format argument with
        // "10". Only the resource changes with autoPayInUse.
        mainTextView.text = if (data.autoPayInUse) {
            mainTextView.resources.getString(com.obnevik.kakaowebtoon.env.R.string.cash_history_pass_benefit, data.autoPayBenefitRatio.toString())
        } else {
            mainTextView.resources.getString(com.obnevik.kakaowebtoon.env.R.string.cash_pass_banner_title, data.autoPayBenefitRatio.toString())
        }
        val subTextView = binding.bannerSubTextView
        if (data.autoPayInUse) {
            subTextView.text = subTextView.resources.getString(com.obnevik.kakaowebtoon.env.R.string.cash_history_pass_detail_button)
            subTextView.paintFlags = subTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            subTextView.setOnClickListener {
                detailTextClickHolder.onClick()
            }
        } else {
            subTextView.text = subTextView.resources.getString(com.obnevik.kakaowebtoon.env.R.string.cash_pass_banner_content)
            // Holders are reused, so this branch has to undo what the other branch set. Otherwise
            // a row last bound with autoPayInUse true would keep its underline and its click
            // action. The and-with-inverse clears only the underline bit and keeps the other paint
            // flags.
            subTextView.paintFlags = subTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            subTextView.setOnClickListener(null)
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        // Drops the image loaded in onBind so the recycled view stops showing it.
        ImageManager.getInstance().clear(binding.bannerImageView)
    }
}

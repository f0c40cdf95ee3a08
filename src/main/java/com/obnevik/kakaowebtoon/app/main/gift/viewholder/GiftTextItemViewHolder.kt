/*
 * Binds a MainGiftTextViewData's text into a gift-list row whose bottom padding is fixed once, at
 * construction.
 */
package com.obnevik.kakaowebtoon.app.main.gift.viewholder

import android.view.ViewGroup

import androidx.core.view.updatePadding

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGiftTextItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTextViewData

class GiftTextItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<MainGiftTextItemViewHolderBinding, ViewData>(parent, R.layout.main_gift_text_item_view_holder) {
    init {
        // Bottom padding is the gift header height plus the status bar height, e.g. 56px + 24px =
        // 80px; set only in init, so rebinding never changes it.
        itemView.updatePadding(bottom = itemView.resources.getDimensionPixelSize(dimen.gift_header_height) + StatusBarManager.getInstance().statusBarHeight)
    }
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Any ViewData that isn't MainGiftTextViewData throws ClassCastException here.
        onBind(adapter, data as MainGiftTextViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainGiftTextViewData, position: Int) {
        binding.giftTextView.text = data.text
    }
}

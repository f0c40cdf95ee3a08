/*
 * A header row holder that inflates the gift header layout into the given parent through the
 * data-binding base class and binds gift header view data to it.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGiftHeaderItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftHeaderViewData

class GiftHeaderItemViewHolder(parent : ViewGroup) : BaseDataBindingViewHolder<MainGiftHeaderItemViewHolderBinding,MainGiftHeaderViewData>(parent,R.layout.main_gift_header_item_view_holder)

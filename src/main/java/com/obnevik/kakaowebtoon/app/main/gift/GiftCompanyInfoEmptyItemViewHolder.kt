/*
 * A list row holder that inflates the company info layout into the given parent through the shared
 * data-binding base class and binds gift header view data to it.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGiftHeaderItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftHeaderViewData

class GiftCompanyInfoEmptyItemViewHolder(parent : ViewGroup) : BaseDataBindingViewHolder<MainGiftHeaderItemViewHolderBinding,MainGiftHeaderViewData>(parent,R.layout.main_gift_company_info_item_view_holder)

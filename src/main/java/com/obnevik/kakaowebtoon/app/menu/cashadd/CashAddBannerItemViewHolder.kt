/*
 * Binds banner view data and the shared click handler into the layout's data-binding variables,
 * leaving display and click wiring to the layout.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashAddBannerViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddBannerViewData

internal class CashAddBannerItemViewHolder(parent: ViewGroup, private val cashAddClickHolder: CashClickHolder) : BaseDataBindingViewHolder<CashAddBannerViewHolderBinding, CashAddBannerViewData>(parent, R.layout.cash_add_banner_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashAddBannerViewData, position: Int) {
        // Both variables are reassigned on every bind because recycled holders would otherwise
        // keep a previous row's data.
        binding.data = data
        binding.clickHolder = cashAddClickHolder
    }
}

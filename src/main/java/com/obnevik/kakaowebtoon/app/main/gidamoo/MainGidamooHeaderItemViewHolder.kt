/*
 * Binds the header row of the gidamoo list, filling its title with a localized description string
 * that has the header's period inserted.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGidamooHeaderItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder

class MainGidamooHeaderItemViewHolder(
    parent: ViewGroup
) : BaseDataBindingViewHolder<MainGidamooHeaderItemViewHolderBinding, MainGidamooViewData>(parent, R.layout.main_gidamoo_header_item_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: MainGidamooViewData, position: Int, isExposed: Boolean) {
        // Precondition: this holder is only handed GidamooHeaderData, because any other subtype
        // makes the cast throw.
        val headerData = data as MainGidamooViewData.GidamooHeaderData

        // The period is the only format argument of the description string resource, which is
        // resolved with the application context rather than the view's.
        binding.headerTitle.text = KWString.getAppliedSpannableString(AppContextHolder.context, EnvR.string.recomm_tab_gidamu_description, arrayOf(headerData.period))
    }
}

package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashPaddingData
import com.obnevik.kakaowebtoon.util.dpToPx

/**
 * An empty row of the top-up list (NO_VIEW_DATA); a padding row is as tall as its padding in dp.
 */
internal class CashAddPaddingViewHolder(parent: ViewGroup) : BaseViewHolder<CashAddViewData>(parent, R.layout.cash_add_padding_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashAddViewData, position: Int) {
        val height = (data as? CashPaddingData)?.padding?.dpToPx() ?: 0
        itemView.layoutParams = itemView.layoutParams?.apply { this.height = height }
    }
}

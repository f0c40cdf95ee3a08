/*
 * Binds the keyword row: the keyword texts fill a RoundRectTextListView, and tapping one sends its
 * text, minus the first character, to the shared click holder.
 */
package com.obnevik.kakaowebtoon.app.home.info

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import android.widget.TextView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoKeywordItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoKeywordViewData

class HomeInfoKeywordItemViewHolder(parent: ViewGroup, private val homeInfoClickHolder: HomeInfoClickHolder) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_info_keyword_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as HomeInfoKeywordViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoKeywordViewData, position: Int) {
        binding.apply {
            this as HomeInfoKeywordItemViewHolderBinding
            // A new mutable list is built from keywordTextList on every bind and handed to the
            // view.
            keywordsLayout.setTextList(data.keywordTextList.toMutableList(), true)
            // The listener is set again on each bind, replacing the previous one; it reads the
            // tapped TextView rather than the bound data, and ignores the position.
            keywordsLayout.setOnItemClickListener(object : RoundRectTextListView.OnItemClickListener {
                override fun onItemClick(position: Int, text: TextView?) {
                    // The first character of the shown text is dropped, so a label shown as
                    // #action would be sent as action.
                    val keyword = text?.text.toString().substring(1)

                    homeInfoClickHolder.onKeywordClick(keyword)
                }
            })
        }
    }
}

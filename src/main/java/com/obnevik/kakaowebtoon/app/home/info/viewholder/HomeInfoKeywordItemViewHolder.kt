/*
 * Shows a work's keywords as rounded text items and turns a tap on one into a call to the keyword
 * click holder. One click listener is built per holder and reattached on each bind; it reads the
 * tapped view's text rather than the bound data, dropping the first character before passing it
 * on.
 */
package com.obnevik.kakaowebtoon.app.home.info.viewholder

import android.view.ViewGroup
import android.widget.TextView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoKeywordItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoKeywordClickHolder
import com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoKeywordViewData

class HomeInfoKeywordItemViewHolder(
    parent: ViewGroup,
    private val keywordClickHolder: HomeInfoKeywordClickHolder
) : BaseDataBindingViewHolder<HomeInfoKeywordItemViewHolderBinding, HomeInfoKeywordViewData>(
    parent, R.layout.home_info_keyword_item_view_holder,
) {

    private val keyWordItemClickListener = object : RoundRectTextListView.OnItemClickListener {
        override fun onItemClick(position: Int, view: TextView?) {
            //# 키워드 클릭시 홈에 '#'제거후 전달
            val keyword = view?.text.toString().substring(1)
            // A chip showing "#action" arrives here as "action".
            keywordClickHolder.onKeywordClick(keyword)
        }
    }

    override fun onBind(
        adapter: BaseAdapter,
        data: HomeInfoKeywordViewData,
        position: Int
    ) {
        binding.keywordsLayout.let {
            // toMutableList hands the layout a new list, so it never shares the view data's own
            // list.
            it.setTextList(data.keywordTextList.toMutableList(), true)
            it.setOnItemClickListener(keyWordItemClickListener)
        }
    }
}

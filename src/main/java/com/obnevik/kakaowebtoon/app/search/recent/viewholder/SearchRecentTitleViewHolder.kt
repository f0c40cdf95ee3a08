/*
 * Binds the title row of the recent-search list. It reads none of its data and only sets the title
 * text's horizontal margins on every bind.
 */
package com.obnevik.kakaowebtoon.app.search.recent.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SearchItemRecentTitleViewBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentTitleViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin

class SearchRecentTitleViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<SearchItemRecentTitleViewBinding, SearchRecentTitleViewData>(parent, R.layout.search_item_recent_title_view), ItemAnimatorHelper.NoRemoveAnimationViewHolder {
    override fun onBind(adapter: BaseAdapter, data: SearchRecentTitleViewData, position: Int) {
        // The left margin adds StatusBarManager's left inset to a fixed 18 dp. For example, if 18
        // dp is 36 px and insetLeft is 48 px, the margin is 84 px. The right margin stays at 18 dp
        // and the vertical margins are reset to 0.
        binding.titleTextView.margin(left = 18.dpToPx() + StatusBarManager.getInstance().insetLeft , top = 0, right = 18.dpToPx(), bottom = 0)
    }
}

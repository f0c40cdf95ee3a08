/*
 * Binds one recent-search entry through data binding. The entry, its adapter position and the
 * shared click holder are handed to the layout's variables. The delete icon is then kept clear of
 * the right inset, and the pending bindings are flushed.
 */
package com.obnevik.kakaowebtoon.app.search.recent.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SearchItemRecentViewBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.search.SearchRecentClickHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData
import com.obnevik.kakaowebtoon.util.margin

class SearchRecentViewHolder(
    parent: ViewGroup,
    private val searchRecentClickHolder: SearchRecentClickHolder
) : BaseDataBindingViewHolder<SearchItemRecentViewBinding, SearchRecentListViewData>(parent, R.layout.search_item_recent_view), ItemAnimatorHelper.NoRemoveAnimationViewHolder {
    override fun onBind(adapter: BaseAdapter, data: SearchRecentListViewData, position: Int) {
        binding.data = data
        // This is the position at bind time. It stays in the binding unchanged if rows shift
        // without a rebind.
        binding.position = position
        binding.clickHolder = searchRecentClickHolder
        // Only the right margin follows StatusBarManager's right inset. The other three margins
        // are set back to 0 on every bind.
        binding.itemDeleteImageView.margin(left = 0, top = 0, right = StatusBarManager.getInstance().insetRight, bottom = 0)
        // Applies the new variables to the views immediately rather than on the next frame, so a
        // recycled row does not draw the previous item.
        binding.executePendingBindings()
    }
}

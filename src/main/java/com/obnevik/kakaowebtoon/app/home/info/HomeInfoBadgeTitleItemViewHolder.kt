/*
 * Binds the badge title header, pushing its content below the status bar and filling its badge
 * list from the item's badge data.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoBadgeTitleItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoBadgeTitleViewData

class HomeInfoBadgeTitleItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<HomeInfoBadgeTitleItemViewHolderBinding, HomeInfoBadgeTitleViewData>(parent, R.layout.home_info_badge_title_item_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: HomeInfoBadgeTitleViewData, position: Int) {
        binding.data = data
        // Top padding becomes the status bar height, for example 24 px gives 24 px of inset. Left
        // and right padding are kept, and bottom padding is forced to 0 on every bind.
        itemView.setPadding(
            itemView.paddingLeft,
            StatusBarManager.getInstance().statusBarHeight,
            itemView.paddingRight,
            0
        )

        binding.badgeTextListView.run {
            // BadgeUtils turns the view data list into badge types using the view's context before
            // the badge view receives them.
            badgeTypeList = BadgeUtils.convertViewDataToBadgeType(context, data.badgeTypeList, true)
        }
    }
}

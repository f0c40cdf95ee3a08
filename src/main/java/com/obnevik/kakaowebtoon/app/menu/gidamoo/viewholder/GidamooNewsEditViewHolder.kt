/*
 * Binds one news item in the edit-mode gidamoo list. It sets the binding's data and click holder,
 * shows the item's badge, thumbnail and background image, and colours the row by its selection.
 * The adapter passed in must be a GidamooNewsEditAdapter, because its recyclerViewRef feeds the
 * background scroll reset. The data's isSelected flag sets the binding's isSelected value, the
 * container colour and which of the two black masks is shown.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsEditViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsEditAdapter
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class GidamooNewsEditViewHolder(parent: ViewGroup, private val gidamooClickHolder: GidamooClickHolder) : BaseDataBindingViewHolder<GidamooNewsEditViewHolderBinding, GidamooNewsViewData>(parent, R.layout.gidamoo_news_edit_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: GidamooNewsViewData, position: Int) {
        with(binding) {

            this.data = data
            clickHolder = gidamooClickHolder
            isSelected = data.isSelected
            // The cast throws ClassCastException if this holder is bound from any other adapter
            // type.
            val editAdapter = adapter as GidamooNewsEditAdapter
            // The item's single badge type is wrapped in a one-element list, because
            // setBadgeTypeList takes the converted list.
            gidamooStatusBadgeView.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(gidamooStatusBadgeView.context, listOf(data.badgeType) ))
            thumbnailImageView.loadImageWebp(data.thumbnailUrl)
            backgroundImageView.apply {
                setBackgroundColor(data.backgroundColor)
                resetScroll(editAdapter.recyclerViewRef.get(), position, 0.2f)
                loadImageWebp(data.backgroundImageUrl)
            }

            //Background
            gidamooEditConstraintLayout.setBackgroundColor(
                if (data.isSelected) gidamooEditConstraintLayout.resources.getColorFromId(EnvR.color.gidamoo_edit_selected_bg_color)
                else gidamooEditConstraintLayout.resources.getColorFromId(EnvR.color.background)
            )

            // The two masks exclude each other: an unselected item shows only the default mask,
            // and a selected item shows only the selected mask. Exactly one of them is visible
            // after every bind.
            defaultBlackMaskView.visibility = if (!data.isSelected) View.VISIBLE else View.GONE
            selectedBlackMaskView.visibility = if (!data.isSelected) View.GONE else View.VISIBLE

        }

    }

}

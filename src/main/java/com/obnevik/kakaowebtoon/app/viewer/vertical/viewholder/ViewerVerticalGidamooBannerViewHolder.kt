/*
 * Fills the gidamoo banner row: the banner text is set first, then the badge list is built from
 * the row data.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalGidamooBannerViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

/**********************************************************
 * 기다무 배너 ViewHolder
 *
 **********************************************************/
class ViewerVerticalGidamooBannerViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewerVerticalGidamooBannerViewHolderBinding, ViewerWebtoonViewData.GidamooBanner>(
        parent,
        R.layout.viewer_vertical_gidamoo_banner_view_holder
    ) {

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.GidamooBanner, position: Int) {
        // In the Korea region, setEllipsizeText receives the full text, the content title and the
        // ellipsis text. Other regions just get fullText as plain text.
        if (KWRegion.isKorea()) {
            binding.gidamooBannerFirstTextView.setEllipsizeText(
                data.fullText,
                data.contentTitle,
                data.ellipsizeText
            )
        } else {
            binding.gidamooBannerFirstTextView.text = data.fullText
        }

        // badgeTypeList is converted with the badge view's context, and the result is handed to
        // the badge list view.
        BadgeUtils.convertViewDataToBadgeType(binding.badgeListView.context, data.badgeTypeList)
            .let { badgeTypes ->
                binding.badgeListView.setBadgeTypeList(badgeTypes)
            }
    }
}

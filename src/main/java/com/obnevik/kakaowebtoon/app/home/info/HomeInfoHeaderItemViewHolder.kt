/*
 * Binds the header row: the badge list is converted from view data into badge types, and one
 * inflated row per artist is added under artistLayout, showing that artist's type and name.
 */
package com.obnevik.kakaowebtoon.app.home.info

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoHeaderItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoHeaderViewData

/**
 * titleAreaWidth is a pixel width, 61 or 54 dp as chosen by the adapter, applied to every artist
 * type label.
 */
class HomeInfoHeaderItemViewHolder(parent: ViewGroup,private val titleAreaWidth:Int) :
    BaseDataBindingViewHolder<ViewDataBinding, ViewData>(
        parent,
        R.layout.home_info_header_item_view_holder,
    ) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as HomeInfoHeaderViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoHeaderViewData, position: Int) {
        binding.apply {
            this as HomeInfoHeaderItemViewHolderBinding
            badgeTextListView.setBadgeTypeList(
                BadgeUtils.convertViewDataToBadgeType(
                    badgeTextListView.context,
                    data.badgeTypeList
                )
            )
            // Holders are reused, so earlier artist rows are removed first; without this, each
            // rebind would append to the old rows. A null artistList leaves the layout empty.
            artistLayout.removeAllViews()
            data.artistList?.forEach {
                LayoutInflater.from(artistLayout.context)
                    .inflate(R.layout.home_info_artist_text_view, null, false)
                    .also { view ->
                        view.findViewById<TextView>(R.id.author)?.apply {
                            text = it.type
                            // Every type label gets the same fixed width, so the names start at
                            // one horizontal offset in every row.
                            layoutParams.width = titleAreaWidth
                        }
                        view.findViewById<TextView>(R.id.authorText).apply {
                            text = it.name
                        }

                        artistLayout.addView(view)
                    }
            }
        }
    }
}

/*
 * Builds view holders for the edit list from the same view types as the news list. The header is
 * shorter, at 56dp plus the status bar height, and normal rows are edit view holders that get only
 * the click holder, with no item width calculation.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.news.GidamooClickHolder
import com.obnevik.kakaowebtoon.app.news.gidamoo.viewholder.GidamooNewsEditViewHolder
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsViewHolderType
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class GidamooNewsEditAdapter(private val gidamooClickHolder: GidamooClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType indexes the enum's values, so it must be a valid ordinal of
        // GidamooNewsViewHolderType.
        return when(getEnumValues<GidamooNewsViewHolderType>()[viewType]) {
            GidamooNewsViewHolderType.HEADER -> {
                val vh = GidamooNewsHeaderItemViewHolder(parent.inflate(R.layout.news_header_item_view_holder))
                // The header's height is 56dp converted to pixels plus the status bar height, both
                // read when the holder is created.
                vh.itemView.layoutParams.height = 56.dpToPx() + StatusBarManager.getInstance().getStatusBarHeight()
                vh
            }
            GidamooNewsViewHolderType.NORMAL -> GidamooNewsEditViewHolder(parent, gidamooClickHolder)
        }
    }
}

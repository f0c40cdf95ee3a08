/*
 * Builds view holders for the news list: a header sized to 100dp plus the status bar height, and
 * normal items that get the click holder and a width worked out from the parent's measured width.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.news.GidamooClickHolder
import com.obnevik.kakaowebtoon.app.news.gidamoo.viewholder.GidamooNewsViewHolder
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsViewHolderType
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class GidamooNewsAdapter(private val gidamooClickHolder: GidamooClickHolder): BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Narrow parents share their width; wider ones use a fixed item width
        val itemWidthPixel =  if (parent.measuredWidth <= 375.dpToPx()) {
            parent.measuredWidth / 3.29f
        } else {
            114.dpToPxFloat()
        }

        // viewType is used as an index into the enum's values, so it must be a valid ordinal of
        // GidamooNewsViewHolderType.
        return when(getEnumValues<GidamooNewsViewHolderType>()[viewType]) {

            GidamooNewsViewHolderType.HEADER -> {
                val vh = GidamooNewsHeaderItemViewHolder(parent.inflate(R.layout.news_header_item_view_holder))
                vh.itemView.layoutParams.height = 100.dpToPx() + StatusBarManager.getInstance().getStatusBarHeight()
                vh
            }
            GidamooNewsViewHolderType.NORMAL -> GidamooNewsViewHolder(parent, gidamooClickHolder, itemWidthPixel)
        }
    }

}

/*
 * Creates the rows of the my-news list: a header row whose height includes the status bar, and
 * normal rows that all share one height derived from the parent width.
 */
package com.obnevik.kakaowebtoon.app.news.my

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.news.MyNewsClickHolder
import com.obnevik.kakaowebtoon.app.news.my.viewholder.MyNewsNormalViewHolder
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListViewData
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsViewHolderType
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class MyNewsAdapter(private val myNewsClickHolder: MyNewsClickHolder): BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Narrow parents scale with their width, while wider ones get a fixed height. If
        // 375.dpToPx() is 1125, a 1000-pixel parent gives 1000 / 3.29 ≈ 303.95. A 1125-pixel
        // parent gives about 342, which matches 114 dp at the same scale, so the two branches
        // meet.
        val itemHeight = if (parent.measuredWidth <= 375.dpToPx()) parent.measuredWidth / 3.29f else 114.dpToPxFloat()
        // viewType is used as a position in the enum's values, so it must be a valid ordinal.
        return when(getEnumValues<MyNewsViewHolderType>()[viewType]) {
            MyNewsViewHolderType.HEADER -> MyNewsHeaderItemViewHolder(parent.inflate(R.layout.news_header_item_view_holder)).apply {
                itemView.layoutParams.height = 100.dpToPx() + StatusBarManager.getInstance().statusBarHeight
            }
            MyNewsViewHolderType.NORMAL -> MyNewsNormalViewHolder(parent, myNewsClickHolder, itemHeight)
        }
    }
}

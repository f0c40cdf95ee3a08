/*
 * Creates view holders for the my-news list by turning the view type int into a
 * MyNewsViewHolderType. HEADER inflates a header row whose height is fixed at 54dp. NORMAL builds
 * a MyNewsNormalViewHolder wired to the click holder.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.mynews.viewholder.MyNewsNormalViewHolder
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewHolderType
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class MyNewsAdapter(private val myNewsClickHolder: MyNewsClickHolder): BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, type: Int): BaseViewHolder<*> {
        // The type indexes the enum's values, so it must be a valid ordinal. An out-of-range type
        // throws.
        return when(getEnumValues<MyNewsViewHolderType>()[type]) {
            MyNewsViewHolderType.HEADER -> MyNewsHeaderItemViewHolder(parent.inflate(R.layout.news_header_item_view_holder)).apply {
                itemView.layoutParams.height = 54.dpToPx()
            }
            MyNewsViewHolderType.NORMAL -> MyNewsNormalViewHolder(parent, myNewsClickHolder)
        }
    }

}

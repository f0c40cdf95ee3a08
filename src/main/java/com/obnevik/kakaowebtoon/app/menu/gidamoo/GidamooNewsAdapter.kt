/*
 * Builds view holders for the news list. Each row is either a header at a fixed height or a normal
 * row that forwards clicks to gidamooClickHolder.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.gidamoo.viewholder.GidamooNewsViewHolder
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewHolderType
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class GidamooNewsAdapter(recyclerView: RecyclerView, private val gidamooClickHolder: GidamooClickHolder): BaseAdapter() {
    /**
     * The RecyclerView is held weakly, so get() may return null once it has been collected.
     */
    val recyclerViewRef = WeakReference(recyclerView)

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the enum's values, so it must be a valid position. The
        // when has no else branch, so any new enum constant needs its own branch here before this
        // compiles.
        return when(getEnumValues<GidamooNewsViewHolderType>()[viewType]){
            GidamooNewsViewHolderType.HEADER -> GidamooNewsHeaderItemViewHolder(parent.inflate(R.layout.news_header_item_view_holder)).apply {
                itemView.layoutParams.height = 54.dpToPx()
            }
            GidamooNewsViewHolderType.NORMAL -> GidamooNewsViewHolder(parent, gidamooClickHolder)
        }
    }
}

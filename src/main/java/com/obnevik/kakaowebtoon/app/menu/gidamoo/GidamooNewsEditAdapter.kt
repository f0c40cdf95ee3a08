/*
 * Mirrors the news adapter for the edit list. Header rows use the shared header layout at 54 dp,
 * and normal rows become GidamooNewsEditViewHolder instances wired to the same click holder.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.gidamoo.viewholder.GidamooNewsEditViewHolder
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewHolderType
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class GidamooNewsEditAdapter(recyclerView: RecyclerView, private val gidamooClickHolder: GidamooClickHolder): BaseAdapter() {
    /**
     * This is a weak reference, so callers must handle get() returning null after the RecyclerView
     * is gone.
     */
    val recyclerViewRef = WeakReference(recyclerView)
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType must be a valid index into the enum's values. A new enum constant also needs a
        // branch here, because the when has no else branch.
        return when(getEnumValues<GidamooNewsViewHolderType>()[viewType]){
            GidamooNewsViewHolderType.HEADER -> GidamooNewsHeaderItemViewHolder(parent.inflate(R.layout.news_header_item_view_holder)).apply {
                // Overrides the height that inflation set in the layout params, fixing every
                // header row at 54 dp.
                itemView.layoutParams.height = 54.dpToPx()
            }
            GidamooNewsViewHolderType.NORMAL -> GidamooNewsEditViewHolder(parent, gidamooClickHolder)
        }
    }
}

/*
 * Adapter for the episode viewer's item list. Item view types are ViewerViewHolderType ordinals,
 * and onCreateVH turns the ordinal back into the enum to choose a holder. getAliveData gives typed
 * access to the item at a position, but only for rows of the ALIVE_DATA type.
 */
package com.obnevik.kakaowebtoon.app.viewer.alive

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.viewer.alive.viewholder.ViewerAliveDataViewHolder
import com.obnevik.kakaowebtoon.app.viewer.alive.viewholder.ViewerAliveNothingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class ViewerAliveAdapter: BaseAdapter() {

    /**
     * Returns null unless the row's view type is ALIVE_DATA and the item really is an AliveData.
     * Callers such as the fragment's scroll listener can pass any visible position without
     * checking its type first.
     */
    fun getAliveData(position: Int): ViewerWebtoonViewData.AliveData? {
        if (getItemViewType(position) == ViewerViewHolderType.ALIVE_DATA.ordinal) {
            val item = getItem(position)
            return item as? ViewerWebtoonViewData.AliveData
        }
        return null
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        // viewType comes from getItemViewType as an enum ordinal, so indexing the enum values
        // recovers the type. ALIVE_DATA ordinal → ViewerAliveDataViewHolder.
        return when (getEnumValues<ViewerViewHolderType>()[viewType]) {
            ViewerViewHolderType.ALIVE_DATA -> {
                ViewerAliveDataViewHolder(parent)
            }
            ViewerViewHolderType.FOOTER -> {
                // The footer holder gets the parent's measured height minus 5 dp. Any other type
                // falls through to the one-argument holder.
                ViewerAliveNothingViewHolder(parent, parent.measuredHeight - 5.dpToPx())
            }
            else -> {
                ViewerAliveNothingViewHolder(parent)
            }
        }
    }


}

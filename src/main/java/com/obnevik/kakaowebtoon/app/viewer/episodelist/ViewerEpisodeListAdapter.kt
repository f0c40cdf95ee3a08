/*
 * Creates the viewer's episode-list row holders and passes each one the click holder stored here.
 */
package com.obnevik.kakaowebtoon.app.viewer.episodelist

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.viewer.episodelist.viewholder.ViewerEpisodeListNormalViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class ViewerEpisodeListAdapter: BaseAdapter() {

    private var _clickHolder: ViewerEpisodeListItemClickHolder? = null

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the enum's values. NORMAL is the only case handled, so
        // it yields a normal row holder.
        return when (getEnumValues<ViewerEpisodeListViewHolderType>()[viewType]) {
            ViewerEpisodeListViewHolderType.NORMAL -> ViewerEpisodeListNormalViewHolder(parent, _clickHolder)
        }
    }

    /**
     * Holders receive the listener when they are created. Call this before any rows are built, or
     * the earlier holders keep null.
     */
    fun setClickHolder(clickHolder: ViewerEpisodeListItemClickHolder) {
        this._clickHolder = clickHolder
    }

}

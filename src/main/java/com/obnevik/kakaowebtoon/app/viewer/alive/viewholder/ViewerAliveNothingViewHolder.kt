/*
 * Placeholder row for the viewer list that inflates viewer_nothing_view_holder with a
 * caller-chosen height.
 */
package com.obnevik.kakaowebtoon.app.viewer.alive.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerNothingViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

internal class ViewerAliveNothingViewHolder constructor(parent: ViewGroup, itemHeight: Int = 0) :
    BaseDataBindingViewHolder<ViewerNothingViewHolderBinding, ViewerWebtoonViewData>(parent, R.layout.viewer_nothing_view_holder) {
    init {
        // Height is in pixels; with the default of 0 the row takes no vertical space.
        itemView.layoutParams.height = itemHeight
    }
}

/*
 * Placeholder row for entries that carry no content, inflating the shared nothing layout and
 * relying entirely on the base view holder, with no onBind of its own.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerNothingViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerPageEndNothingViewHolder(parent: ViewGroup)
    : BaseDataBindingViewHolder<ViewerNothingViewHolderBinding, ViewerWebtoonViewData.NothingViewHolderViewData>(parent, R.layout.viewer_nothing_view_holder)

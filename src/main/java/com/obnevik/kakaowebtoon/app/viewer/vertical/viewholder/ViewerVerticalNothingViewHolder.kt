/*
 * A placeholder row for any ViewerWebtoonViewData. It inflates viewer_nothing_view_holder and adds
 * no binding logic, so all behavior comes from BaseDataBindingViewHolder.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerNothingViewHolderBinding
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder

class ViewerVerticalNothingViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewerNothingViewHolderBinding, ViewerWebtoonViewData>(parent, R.layout.viewer_nothing_view_holder) {
}

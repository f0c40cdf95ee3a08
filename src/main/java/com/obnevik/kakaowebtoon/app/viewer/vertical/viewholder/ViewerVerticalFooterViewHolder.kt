package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalFooterViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

/**********************************************************
 * 뷰어 하단 푸터 ViewHolder
 ***********************************************************/
class ViewerVerticalFooterViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewerVerticalFooterViewHolderBinding, ViewerWebtoonViewData>(
        parent,
        R.layout.viewer_vertical_footer_view_holder
    )

package com.obnevik.kakaowebtoon.app.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentBigEmptyItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * 비어있는 큰 콘텐츠 item의 ViewHolder이다.
 */

class CommonContentBigEmptyItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CommonContentBigEmptyItemViewHolderBinding, ViewData>(parent, R.layout.common_content_big_empty_item_view_holder)

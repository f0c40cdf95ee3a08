package com.obnevik.kakaowebtoon.app.home.preview

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFooterViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData

/**
 * 큰 이미지 또는 목록 (infinity) 을 위한 앞부분 혹은 뒷부분을 관리하는 영역
 *
 * */
class HomeFirstPreviewBottomViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<HomeFirstPreviewFooterViewHolderBinding, HomeFirstPreviewViewData>(
        parent,
        R.layout.home_first_preview_footer_view_holder
    )

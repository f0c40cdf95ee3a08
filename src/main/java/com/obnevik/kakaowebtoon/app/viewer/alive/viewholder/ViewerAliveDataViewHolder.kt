/*
 * Supplies a ViewerWebtoonViewData row that inflates viewer_alive_data_view_holder through the
 * shared data-binding base holder and adds no behaviour of its own.
 */
package com.obnevik.kakaowebtoon.app.viewer.alive.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerAliveDataViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

internal class ViewerAliveDataViewHolder constructor(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewerAliveDataViewHolderBinding, ViewerWebtoonViewData>(parent, R.layout.viewer_alive_data_view_holder)

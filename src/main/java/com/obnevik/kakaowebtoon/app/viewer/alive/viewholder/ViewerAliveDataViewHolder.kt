package com.obnevik.kakaowebtoon.app.viewer.alive.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder

/**
 * Holder with no logic of its own; the base class inflates viewer_alive_data_view_holder into the
 * parent.
 */
internal class ViewerAliveDataViewHolder constructor(parent: ViewGroup) :
    BaseDataBindingViewHolder(parent, R.layout.viewer_alive_data_view_holder)

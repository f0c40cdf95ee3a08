package com.obnevik.kakaowebtoon.app.menu.setting

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder

/**
 * Header row with a fixed layout and no bound data.
 */
class SettingsUserTermsHeaderViewHolder(parent: ViewGroup)
    : BaseViewHolder(parent, R.layout.header_item_view_holder)

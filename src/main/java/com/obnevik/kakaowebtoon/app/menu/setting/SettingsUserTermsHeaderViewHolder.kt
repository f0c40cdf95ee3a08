/*
 * Header row of the user-terms list: it only inflates R.layout.header_item_view_holder through
 * BaseViewHolder and adds no binding logic.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsViewData

class SettingsUserTermsHeaderViewHolder(parent: ViewGroup)
    : BaseViewHolder<SettingsUserTermsViewData.SettingsUserTermsHeaderViewData>(parent, R.layout.header_item_view_holder)

/*
 * Fills the display-mode row: on every bind it finds the text view in the inflated layout and sets
 * one of three string resources picked from the data's mode; nothing else in the row changes.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.ViewGroup
import android.widget.TextView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.MenuSettingClickHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.DISPLAY_MODE_TYPE
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuDisPlayModeViewData
import com.obnevik.kakaowebtoon.util.inflate

/**
 * The menu's display-mode row: shows whether the app follows the system, or is dark or light.
 */
class MenuDisPlayModeViewHolder(
    parent: ViewGroup,
    private val clickHolder: MenuSettingClickHolder
) : BaseViewHolder<MenuDisPlayModeViewData>(parent.inflate(R.layout.menu_display_mode_view_holder)) {

    override fun onBind(adapter: BaseAdapter, data: MenuDisPlayModeViewData, position: Int) {
        itemView.findViewById<TextView>(R.id.displayModeTextView).setText(
            when (data.mode) {
                DISPLAY_MODE_TYPE.SYSTEM -> R.string.settings_display_mode_system
                DISPLAY_MODE_TYPE.DARK -> R.string.settings_display_mode_dark
                DISPLAY_MODE_TYPE.LIGHT -> R.string.settings_display_mode_light
            }
        )
    }
}

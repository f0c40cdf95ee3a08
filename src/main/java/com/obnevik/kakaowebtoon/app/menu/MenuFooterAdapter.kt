/*
 * Builds view holders for the settings section of the menu, treating the given int as an ordinal
 * of MenuViewHolderType; every holder except the footer shares one click holder.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuContentNotificationViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuDisPlayModeViewHolder
import com.obnevik.kakaowebtoon.app.menu.viewholder.MenuSystemPreferenceViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewHolderType
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.inflate
import com.obnevik.kakaowebtoon.util.list.enumMap

class MenuFooterAdapter(private val settingClickHolder: MenuSettingClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
        // The enum values array is cached in the shared enumMap on first use, so later calls read
        // it from there instead of calling values() again.
        var array = enumMap[MenuViewHolderType::class.java]
        if (array == null) {
            enumMap[MenuViewHolderType::class.java] = MenuViewHolderType.values()
            array = enumMap[MenuViewHolderType::class.java]
        }
        // The int indexes the values array directly: an int equal to SYSTEM_PREFERENCE's ordinal
        // gives the system preference holder, an int at or past the array size throws an index
        // exception, and an in-range type not listed here throws WebtoonException.
        return when (array!![position]) {
            MenuViewHolderType.DISPLAY_MODE -> {
                MenuDisPlayModeViewHolder(parent, settingClickHolder)
            }
            MenuViewHolderType.CONTENT_NOTIFICATION -> {
                MenuContentNotificationViewHolder(parent, settingClickHolder)
            }
            MenuViewHolderType.SYSTEM_PREFERENCE -> {
                MenuSystemPreferenceViewHolder(parent, settingClickHolder)
            }
            MenuViewHolderType.FOOTER -> {
                MenuFooterViewHolder(parent.inflate(R.layout.company_item_view_holder))
            }
            else -> throw WebtoonException()
        }
    }
}

/*
 * Binds a row of two system preference toggles, auto-play and Wi-Fi data, and shows each flag as
 * the selected state of its container. The full bind attaches listeners that only notify the click
 * holder. A click does not flip isSelected itself, so the visible state changes only on the next
 * bind. The payload overload sets only the two selected states and attaches no listeners.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuSystemPreferenceViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.MenuSettingClickHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuSystemPreferenceViewData

class MenuSystemPreferenceViewHolder(
    parent: ViewGroup,
    private val clickHolder: MenuSettingClickHolder
): BaseDataBindingViewHolder<MenuSystemPreferenceViewHolderBinding, MenuSystemPreferenceViewData>(parent, R.layout.menu_system_preference_view_holder) {

    override fun onBind(data: MenuSystemPreferenceViewData, pos: Int, payload: MutableList<Any>) {
        super.onBind(data, pos, payload)
        binding.autoPlayContainer.isSelected = data.autoPlayEnabled
        binding.wifiDataContainer.isSelected = data.wifiDataEnabled
    }

    override fun onBind(adapter: BaseAdapter, data: MenuSystemPreferenceViewData, pos: Int) {
        super.onBind(adapter, data, pos)
        binding.autoPlayContainer.setOnClickListener {
            clickHolder.onAutoPlayClick()
        }
        binding.wifiDataContainer.setOnClickListener {
            clickHolder.onWifiDataClick()
        }

        // These are the same assignments as in the payload overload, so both bind paths render the
        // same state.
        binding.autoPlayContainer.isSelected = data.autoPlayEnabled
        binding.wifiDataContainer.isSelected = data.wifiDataEnabled
    }
}

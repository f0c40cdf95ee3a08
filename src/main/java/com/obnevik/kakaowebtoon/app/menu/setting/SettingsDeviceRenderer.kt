/*
 * Adapts the fragment's render method into a plain (SettingsDeviceViewState) -> Unit function, so
 * each view-state update can be passed as a callback.
 */
package com.obnevik.kakaowebtoon.app.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceViewState

internal class SettingsDeviceRenderer(
    private val fragment: SettingsDeviceFragment,
) : (SettingsDeviceViewState) -> Unit {
    override fun invoke(state: SettingsDeviceViewState) {
        fragment.render(state)
    }
}

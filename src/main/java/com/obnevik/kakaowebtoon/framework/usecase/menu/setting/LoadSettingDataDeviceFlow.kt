/*
 * Exposes an Int flow as a settings view state flow; each collect call runs upstream anew, mapping
 * every value through a fresh LoadSettingDataDeviceCollector into the caller's collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

 class LoadSettingDataDeviceFlow(private val upstream: Flow<Int>) : Flow<SettingsPreferenceViewState> {
  override suspend fun collect(collector: FlowCollector<SettingsPreferenceViewState>) {
    upstream.collect(LoadSettingDataDeviceCollector(collector))
  }
}

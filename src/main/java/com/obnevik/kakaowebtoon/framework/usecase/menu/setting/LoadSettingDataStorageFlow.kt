/*
 * Exposes a string-pair flow as a settings view state flow; each collect call collects upstream
 * through a fresh LoadSettingDataStorageCollector that wraps the caller's collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

 class LoadSettingDataStorageFlow(private val upstream: Flow<Pair<String, String>>) : Flow<SettingsPreferenceViewState> {
  override suspend fun collect(collector: FlowCollector<SettingsPreferenceViewState>) {
    upstream.collect(LoadSettingDataStorageCollector(collector))
  }
}

/*
 * Exposes an Int flow as a settings view state flow; each upstream value, whatever it is, becomes
 * one UI_CHECK_RESERVE_DELETE state through ReserveDeleteAutoDeleteMapCollector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

 class ReserveDeleteAutoDeleteMapFlow(private val upstream: Flow<Int>) : Flow<SettingsPreferenceViewState> {
  override suspend fun collect(collector: FlowCollector<SettingsPreferenceViewState>) {
    upstream.collect(ReserveDeleteAutoDeleteMapCollector(collector))
  }
}

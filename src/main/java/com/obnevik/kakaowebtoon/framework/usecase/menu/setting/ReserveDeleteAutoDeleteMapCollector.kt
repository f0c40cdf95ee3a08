package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

 /**
  * One check state per upstream emission: zero or negative Ints still trigger it, and an empty
  * upstream emits nothing.
  */
 class ReserveDeleteAutoDeleteMapCollector(private val downstream: FlowCollector<SettingsPreferenceViewState>) : FlowCollector<Int> {
  // The received value is not inspected; any result counts as a reserved delete.
  override suspend fun emit(value: Int) {
    downstream.emit(SettingsPreferenceViewState(UiState.UI_CHECK_RESERVE_DELETE))
  }
}

package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every list of the source flow to a notice-data-changed state.
class NoticeDataChangedFlow(
  private val source: Flow<Any?>,
) : Flow<MenuViewState> {
  /**
   * Each collection re-collects the source, so every upstream list becomes one notice state.
   */
  override suspend fun collect(collector: FlowCollector<MenuViewState>): Unit {
    source.collect(NoticeDataChangedCollector(collector = collector))
  }
}

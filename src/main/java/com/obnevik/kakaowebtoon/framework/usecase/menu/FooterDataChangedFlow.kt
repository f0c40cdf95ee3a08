package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every list of the source flow to a footer-data-changed state.
class FooterDataChangedFlow(
  private val source: Flow<Any?>,
) : Flow<MenuViewState> {
  /**
   * Each collection re-collects the source, so every upstream list becomes one footer state.
   */
  override suspend fun collect(collector: FlowCollector<MenuViewState>): Unit {
    source.collect(FooterDataChangedCollector(collector = collector))
  }
}

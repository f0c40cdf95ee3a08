/*
 * Adapts an untyped upstream flow so each value becomes a footer state sent to the wrapped menu
 * collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

// Emits a footer-data-changed state carrying the received list.
class FooterDataChangedCollector(
  private val collector: FlowCollector<MenuViewState>,
) : FlowCollector<Any?> {
  override suspend fun emit(`value`: Any?): Unit {
    // A null or non-list value makes this cast throw; list element types go unchecked.
    collector.emit(MenuViewState(uiState = MenuViewState.UiState.UI_FOOTER_DATA_CHANGED, menuFooterDataList = value as List<MenuViewData>))
  }
}

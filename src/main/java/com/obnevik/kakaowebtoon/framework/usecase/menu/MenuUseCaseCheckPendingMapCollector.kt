/*
 * Wraps a collector and ignores each upstream list value, null or empty included. For every value
 * received, it emits one UI_CHECK_PENDING_END state to that collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class for menu use case check pending map collector.
 * */
class MenuUseCaseCheckPendingMapCollector(private val collector: FlowCollector<MenuViewState?>): FlowCollector<MutableList<String?>?> {
    override suspend fun emit(value: MutableList<String?>?) { collector.emit(MenuViewState(uiState = MenuViewState.UiState.UI_CHECK_PENDING_END)); }
}

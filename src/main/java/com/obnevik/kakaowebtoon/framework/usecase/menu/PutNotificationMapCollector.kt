/*
 * Wraps each upstream value in a UI_PUT_NOTIFICATION_SUCCESS state that carries it as the
 * notification list, then forwards that state to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

class PutNotificationMapCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast is unchecked: a value that is not a List throws ClassCastException here and
        // nothing is emitted.
        @Suppress("UNCHECKED_CAST")
        val settingList = value as List<Nothing>

        val state = MenuViewState(
            uiState = MenuViewState.UiState.UI_PUT_NOTIFICATION_SUCCESS,
            notificationList = settingList
        )
        collector.emit(state)
    }

}

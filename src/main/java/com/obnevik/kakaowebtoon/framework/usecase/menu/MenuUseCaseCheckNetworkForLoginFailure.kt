package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal class for menu use case check the network for login.
 * */
internal class MenuUseCaseCheckNetworkForLoginFailure {
    suspend operator fun invoke(collector: FlowCollector<MenuViewState?>, function: Throwable) {

        // Every failure maps to the same failure state, whatever the throwable holds.
        collector.emit(
            MenuViewState(
                uiState = MenuViewState.UiState.UI_DATA_LOAD_FAILURE,
            )
        )
    }
}

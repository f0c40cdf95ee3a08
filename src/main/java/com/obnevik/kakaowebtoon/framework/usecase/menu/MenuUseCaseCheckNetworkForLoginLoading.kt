package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal class for menu use case check the network for login.
 * */
internal class MenuUseCaseCheckNetworkForLoginLoading {
    suspend operator fun invoke(collector: FlowCollector<MenuViewState?>) {

        // Emits only the loading state. Unlike the network-check states, it carries no login
        // action type.
        collector.emit(
            MenuViewState(
                uiState = MenuViewState.UiState.UI_DATA_LOADING
            )
        )
    }
}

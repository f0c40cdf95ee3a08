/*
 * Picks the menu view state to emit for a login-related menu action: network not connected,
 * connected but logged out, or ready to handle the action. invoke asks NetworkManager first and
 * only checks LoginManager when a connection exists. It emits exactly one MenuViewState per call,
 * tagged with the constructor's actionType.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.constants.MenuLoginActionType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.network.NetworkManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal class for menu use case check the network for login.
 * */
internal class MenuUseCaseCheckNetworkForLoginEmitter(private val actionType: MenuLoginActionType) {
    suspend operator fun invoke(collector: FlowCollector<MenuViewState?>) {

        // A non-null result from checkConnect means there is no connection
        if (NetworkManager.instance.checkConnect(context = AppContextHolder.context) != null) {
            collector.emit(
                MenuViewState(
                    uiState = MenuViewState.UiState.UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN,
                    actionType = actionType,
                )
            )
        }
        else {
            // Login is only checked after the network check passes, so an offline user gets the
            // not-connected state even if already logged in.
            if (!LoginManager.getInstance().isLogin()) {
                collector.emit(
                    MenuViewState(
                        uiState = MenuViewState.UiState.UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN,
                        actionType = actionType,
                    )
                )
            }
            else {
                // Connected and logged in, so the action can proceed without a login prompt.
                collector.emit(
                    MenuViewState(
                        uiState = MenuViewState.UiState.UI_HANDLE_ACTION,
                        actionType = actionType,
                    )
                )
            }
        }
    }
}

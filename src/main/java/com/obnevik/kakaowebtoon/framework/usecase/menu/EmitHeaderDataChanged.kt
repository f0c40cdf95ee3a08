/*
 * Emits one header-changed menu state whose header list holds a single entry carrying the login
 * status.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.repository.menu.MenuHeaderViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MenuViewState>.emitHeaderDataChanged(isLogin: Boolean) {
    // With isLogin false, a header entry is still sent, just with tokenMember false.
    return emit(
          MenuViewState(
            uiState = MenuViewState.UiState.UI_HEADER_DATA_CHANGED,
            headers = listOf(
              MenuHeaderViewData(
                tokenMember =  isLogin
              )
            )
          )
        )
}

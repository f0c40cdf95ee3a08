/*
 * Emits one need-login state, with no list data, to the favorite-list view-state collector it
 * extends.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.emitNeedLogin() {
    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_NEED_LOGIN))
}

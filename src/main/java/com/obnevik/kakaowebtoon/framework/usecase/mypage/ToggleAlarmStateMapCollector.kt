/*
 * Adapts an untyped upstream collector so that each received list is forwarded downstream as a
 * UI_DATA_ALARM_CHANGED state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData
import kotlinx.coroutines.flow.FlowCollector

class ToggleAlarmStateMapCollector(private val downstream: FlowCollector<MyFavoriteViewState>): FlowCollector<Any?> {
   override suspend fun emit(value: Any?) {
      // The cast fails on null or on a non-List value, and elements that aren't MyFavoriteViewData
      // are dropped, so [item, "x"] becomes [item].
      downstream.emit(MyFavoriteViewState(MyFavoriteViewState.UiState.UI_DATA_ALARM_CHANGED, data = (value as List<*>).filterIsInstance<MyFavoriteViewData>()))
   }
}

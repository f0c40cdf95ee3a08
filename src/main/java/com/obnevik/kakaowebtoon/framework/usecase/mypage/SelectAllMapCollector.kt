/*
 * Adapts an untyped upstream collector to a MyFavoriteViewState downstream, turning each received
 * list into a UI_DATA_SELECTED state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData
import kotlinx.coroutines.flow.FlowCollector

class SelectAllMapCollector(private val downstream: FlowCollector<MyFavoriteViewState>): FlowCollector<Any?> {
   override suspend fun emit(value: Any?) {
      // The cast fails on null or on anything that isn't a List, and elements that aren't
      // MyFavoriteViewData are dropped, so a list of [item, 5] yields [item].
      downstream.emit(MyFavoriteViewState(MyFavoriteViewState.UiState.UI_DATA_SELECTED, data = (value as List<*>).filterIsInstance<MyFavoriteViewData>()))
   }
}

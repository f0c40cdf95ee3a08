/*
 * Forwards one UI_SYNC_NOTIFICATION state downstream for every upstream emission. The incoming
 * value, including null, is ignored entirely and no data is attached.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

class SyncNotificationMapCollector(private val downstream: FlowCollector<MyFavoriteViewState>): FlowCollector<Any?> {
   override suspend fun emit(value: Any?) {
      downstream.emit(MyFavoriteViewState(MyFavoriteViewState.UiState.UI_SYNC_NOTIFICATION))
   }
}

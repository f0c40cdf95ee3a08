/*
 * Maps a source flow lazily. Each collect call collects the source again through
 * SyncNotificationMapCollector, so every upstream value becomes a sync-notification state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncNotificationMapFlow(private val source: Flow<Any?>): Flow<MyFavoriteViewState> {
   override suspend fun collect(collector: FlowCollector<MyFavoriteViewState>) {
      source.collect(SyncNotificationMapCollector(collector))
   }
}

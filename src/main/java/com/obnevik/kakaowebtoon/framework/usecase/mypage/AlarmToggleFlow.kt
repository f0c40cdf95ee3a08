/*
 * Wraps a flow of favorite content items so that collecting it runs each item through the toggle
 * mapping, with the episode update notification flag fixed when the flow is built.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmToggleFlow(
    private val flow: Flow<MyFavoriteContentViewData>,
    private val episodeUpdateNotification: Boolean
) : Flow<MyFavoriteViewState> {
    override suspend fun collect(collector: FlowCollector<MyFavoriteViewState>) {
        // The same flag is handed to a new mapping collector on every collect.
        flow.collect(AlarmToggleMapCollector(collector, episodeUpdateNotification))
    }
}

/*
 * Maps an upstream flow of content lists to view states by collecting the upstream through a
 * SelectedListCollector wrapped around the downstream collector, so each list yields one
 * selected-data state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedListFlow(private val upstream: Flow<List<MyFavoriteContentViewData>>) :
    Flow<MyFavoriteViewState> {
    override suspend fun collect(collector: FlowCollector<MyFavoriteViewState>) {
        upstream.collect(SelectedListCollector(collector))
    }
}

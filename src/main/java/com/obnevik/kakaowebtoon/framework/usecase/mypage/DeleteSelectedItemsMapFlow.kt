/*
 * Adapts an upstream flow of lists into favorite view states: each list that arrives is wrapped in
 * exactly one deleted state and passed downstream in the same order.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteSelectedItemsMapFlow(private val upstream: Flow<List<*>>) : Flow<MyFavoriteViewState> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<MyFavoriteViewState>)
    {
        // Emitting from inside the upstream collect means the producer waits until the downstream
        // collector has handled each state.
        upstream.collect (object: FlowCollector<List<*>> {

            override suspend fun emit(value: List<*>) {

                // filterIsInstance drops any element that is not content view data, so a list of 3
                // with one foreign entry gives data of 2, and an empty list gives empty data.
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_DELETED,
                    data = value.filterIsInstance<MyFavoriteContentViewData>()
                ).also { collector.emit(it) }
            }
        })
    }
}

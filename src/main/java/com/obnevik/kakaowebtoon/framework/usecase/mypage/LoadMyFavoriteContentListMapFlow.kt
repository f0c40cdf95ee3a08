/*
 * Wraps each list of favorite content from upstream in a data-changed state that carries the whole
 * list plus how many of its items are selected, emitting one state per list in upstream order.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMyFavoriteContentListMapFlow(private val upstream: Flow<List<MyFavoriteContentViewData>>) : Flow<MyFavoriteViewState> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<MyFavoriteViewState>)
    {
        upstream.collect (object: FlowCollector<List<MyFavoriteContentViewData>> {

            override suspend fun emit(value: List<MyFavoriteContentViewData>) {

                // The count is recomputed from isSelected for every list, so 5 items with 2
                // selected give selectedCount 2 and an empty list gives 0, while the list itself
                // is passed on unfiltered.
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_DATA_CHANGED,
                    selectedCount = value.filter { it.isSelected }.count(),
                    data = value
                ).also { collector.emit(it) }
            }
        })

    }
}

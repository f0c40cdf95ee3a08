/*
 * Maps each number from an upstream flow to one state that asks for the delete popup, passing the
 * number on as the selected count, one state per value and in upstream order.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetSelectCountMapFlow(private val upstream: Flow<Number>) : Flow<MyFavoriteViewState> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<MyFavoriteViewState>)
    {
        upstream.collect (object: FlowCollector<Number> {

            override suspend fun emit(value: Number) {

                // toInt truncates fractions, so 2.7 becomes 2, and a Long outside the Int range
                // keeps only its low 32 bits.
                MyFavoriteViewState(
                    uiState = MyFavoriteViewState.UiState.UI_SHOW_DELETE_POPUP,
                    selectedCount = value.toInt()
                ).also { collector.emit(it) }
            }
        })
    }

}

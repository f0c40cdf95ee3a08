/*
 * Adapts a view-state collector so it can take lists of content items, forwarding each incoming
 * list as one selected-data state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedListCollector(private val collector: FlowCollector<MyFavoriteViewState>) :
    FlowCollector<List<MyFavoriteContentViewData>> {
    override suspend fun emit(value: List<MyFavoriteContentViewData>) {
        // Counts only items whose isSelected is true; three items with one selected give
        // selectedCount 1.
        val selectedCount = value.count { it.isSelected }
        collector.emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_SELECTED,
                data = value,
                selectedCount = selectedCount
            )
        )
    }
}

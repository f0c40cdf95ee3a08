/*
 * Turns each list value from upstream into a deleted-data view state carrying that list, passed to
 * the wrapped downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewData
import kotlinx.coroutines.flow.FlowCollector

class DeleteSelectedItemsCollector(

    private val downstream: FlowCollector<MyDownloadedViewState>

) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // Only the List type is checked at runtime because element types are erased, and a
        // non-list value throws ClassCastException.
        val list = value as List<MyDownloadedViewData>

        downstream.emit(
            MyDownloadedViewState(
                uiState = MyDownloadedViewState.UiState.UI_DATA_DELETED,
                data = list
            )
        )
    }
}

/*
 * Maps each clicked downloaded-content value from upstream into one view state that carries the
 * clicked item and either opens its detail list or reports another language, depending on whether
 * its language matches the current region.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import kotlinx.coroutines.flow.FlowCollector

class DetailListOpenCollector(

    private val downstream: FlowCollector<MyDownloadedViewState>

) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // A value of any other type throws ClassCastException and ends the collection.
        val contentViewData = value as MyDownloadedContentViewData

        // Content in a language other than the current region's is not opened directly
        downstream.emit(
            MyDownloadedViewState(
                uiState = if (KWRegion.isSameLanguage(contentViewData.language)) MyDownloadedViewState.UiState.UI_DATA_DETAIL_LIST_OPEN
                else MyDownloadedViewState.UiState.UI_DATA_OTHER_LANGUAGE,
                clickedData = contentViewData)
        )
    }
}

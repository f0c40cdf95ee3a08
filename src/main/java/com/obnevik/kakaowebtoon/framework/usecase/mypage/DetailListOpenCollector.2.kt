package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState

import kotlinx.coroutines.flow.FlowCollector

internal class DetailListOpenCollector(
    private val downstream: FlowCollector<MyPurchasedViewState>
) : FlowCollector<MyPurchasedContentViewData> {
    override suspend fun emit(value: MyPurchasedContentViewData) {
        downstream.emit(
            if (KWRegion.isSameLanguage(value.language)) {
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_DETAIL_LIST_OPEN,
                    contentViewData = value
                )
            } else {
                MyPurchasedViewState(
                    uiState = MyPurchasedViewState.UiState.UI_DATA_OTHER_LANGUAGE,
                    contentViewData = value
                )
            }
        )
    }
}

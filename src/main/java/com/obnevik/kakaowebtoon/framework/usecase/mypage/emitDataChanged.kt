/*
 * Publishes a loaded purchased list as three view states in a fixed order: the list itself, then
 * the button layer's visibility and sort type, then which company info to show. All three steps
 * use one item count read from the list.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.ShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MyPurchasedViewState>.emitDataChanged(
    list: List<MyPurchasedContentViewData>,
    useAnimation: Boolean,
    useCase: MyPurchasedUseCase
) {

    val itemCount = list.size

    emit(
        MyPurchasedViewState(
            uiState = MyPurchasedViewState.UiState.UI_DATA_CHANGED,
            data = list,
            useAnimation = useAnimation
        )
    )

    emit(
        MyPurchasedViewState(
            uiState = MyPurchasedViewState.UiState.UI_DATA_BUTTON_LAYER,
            isVisibleButtonLayer = itemCount != 0,
            currentSortType = useCase.repo.sortTypeInfo?.currentSortType
        )
    )

    emit(
        MyPurchasedViewState(
            uiState = MyPurchasedViewState.UiState.UI_DATA_SHOW_COMPANY_INFO,
            showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(itemCount)
        )
    )
}

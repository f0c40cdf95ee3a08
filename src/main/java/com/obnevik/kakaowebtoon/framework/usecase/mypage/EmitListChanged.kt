/*
 * Pushes a rebuilt favorite list to the view as three states in a row: the changed data, the
 * button-layer visibility with the repository's current sort type, and the company-info display
 * type.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.ShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.emitListChanged(list: List<MyFavoriteViewData>,
                                                                        useCase: MyFavoriteUseCase) {
    // Number of content items in the list, regardless of selection
    val selectedCount = list.filterIsInstance<MyFavoriteContentViewData>().size
    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_CHANGED, data = list))
    // The button layer is shown only when the list holds at least one content item; a list holding
    // no content items hides it.
    emit(MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_BUTTON_LAYER,
                             isVisibleButtonLayer = selectedCount != 0,
                             currentSortType = useCase.repo.sortType))
    // The same content-item count decides which company-info type is shown.
    emit(
        MyFavoriteViewState(uiState = MyFavoriteViewState.UiState.UI_DATA_SHOW_COMPANY_INFO,
                            showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(
                                selectedCount)))
}

/*
 * Turns a loaded downloaded list into three view states, emitted in order: the list with the
 * repository's current sort type, then whether the button layer shows, then which company-info
 * variant applies. The last state carries no sort type.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.ShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyDownloadedViewState>.loadMyDownloadedListData(
    it: List<MyDownloadedViewData>,
    mduc: MyDownloadedUseCase,
) {
    // Only MyDownloadedContentViewData entries are counted. For example, 3 content items plus 1
    // other item gives 3. A count of 0 hides the button layer and is passed to
    // getShowCompanyInfoType.
    val downloadedListSize =
        it.count { viewData -> viewData is MyDownloadedContentViewData }

    /**
     * 다운로드 리스트 UI 데이터 변경
     */
    emit(
        MyDownloadedViewState(
            uiState = MyDownloadedViewState.UiState.UI_DATA_CHANGED,
            data = it,
            currentSortType = mduc.repo.sortType
        )
    )

    /**
     * 다운로드 리스트 버튼 레이어 UI 데이터 변경
     */
    emit(
        MyDownloadedViewState(
            uiState = MyDownloadedViewState.UiState.UI_DATA_BUTTON_LAYER,
            isVisibleButtonLayer = downloadedListSize != 0,
            currentSortType = mduc.repo.sortType
        )
    )

    /**
     * 회사 정보 UI 데이터 변경
     */
    emit(
        MyDownloadedViewState(
            uiState = MyDownloadedViewState.UiState.UI_DATA_SHOW_COMPANY_INFO,
            showCompanyInfoType = ShowCompanyInfo.getShowCompanyInfoType(downloadedListSize)
        )
    )
}

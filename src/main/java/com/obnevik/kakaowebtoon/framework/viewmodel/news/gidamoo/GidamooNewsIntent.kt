/*
 * Lists the intents the Gidamoo news screen sends: loading or paging the list, selecting items
 * singly or all at once, showing the delete popup, deleting, and a network check for login.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class GidamooNewsIntent : ViewIntent {
    // 뉴스 내역 가져오기
    data class LoadData(
        val forceLoad: Boolean = true,
        val isMoreLoad: Boolean = false,
        val totalItemCount: Int = 0,
        val visibleItemCount: Int = 0,
        val firstVisibleItem: Int = 0
    ) : GidamooNewsIntent()

    // 삭제
    object DeleteSelectedItem : GidamooNewsIntent()

    // 삭제 팝업
    object ShowDeletePopup : GidamooNewsIntent()

    // 전체 선택
    data class SelectAll(val isSelectAll: Boolean) : GidamooNewsIntent()

    // 개별 선택
    data class Select(val data: GidamooNewsListNormalViewData) : GidamooNewsIntent()

    /**
     * Carries no data, and the view model maps it to the use case's network check.
     */
    object CheckNetworkForLogin : GidamooNewsIntent()
}

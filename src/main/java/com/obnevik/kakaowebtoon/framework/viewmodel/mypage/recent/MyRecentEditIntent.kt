/*
 * Intents sent to MyRecentEditViewModel, which turns each into one MyRecentEditUseCase call to
 * load, select one or all items, or delete the selection.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyRecentEditIntent : ViewIntent {
    data class LoadDetailData(val forceLoad: Boolean) : MyRecentEditIntent()
    data class Select(val contentId: Long) : MyRecentEditIntent()
    data class SelectAll(val isSelectAll: Boolean) : MyRecentEditIntent()
    object ShowDeletePopup : MyRecentEditIntent()
    object DeleteSelectedItem : MyRecentEditIntent()
}

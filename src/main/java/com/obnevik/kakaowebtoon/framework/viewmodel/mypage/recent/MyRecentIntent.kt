/*
 * Intents for the recent list: loading, with force and loading-view flags, and switching the sort
 * type.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyRecentIntent : ViewIntent {
    data class LoadData(val forceLoad: Boolean = false, val showLoadingView: Boolean = true) : MyRecentIntent()

    object ChangeSortType : MyRecentIntent()
}

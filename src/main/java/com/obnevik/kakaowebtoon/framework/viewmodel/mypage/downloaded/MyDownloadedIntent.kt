/*
 * Lists the requests the downloaded screen can send as a sealed class, so a when over
 * MyDownloadedIntent can cover each case without an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyDownloadedIntent : ViewIntent {

    data class LoadData(val forceLoad: Boolean = true, val showLoadingView: Boolean = true) : MyDownloadedIntent()

    /**
     * Unlike LoadData, forceLoad defaults to false here, and there is no loading-view flag.
     */
    data class LoadDataNoTitle(val forceLoad: Boolean = false) : MyDownloadedIntent()

    data class DetailListOpen(val contentId: Long) : MyDownloadedIntent()

    data class Select(val contentId: Long) : MyDownloadedIntent()

    data class SelectAll(val isSelectAll: Boolean) : MyDownloadedIntent()

    data class ChangeEditMode(val editModeOnOff: Boolean) : MyDownloadedIntent()

    object DeleteSelectedItem : MyDownloadedIntent()

    object ShowDeletePopup : MyDownloadedIntent()

    object ChangeSortType : MyDownloadedIntent()
}

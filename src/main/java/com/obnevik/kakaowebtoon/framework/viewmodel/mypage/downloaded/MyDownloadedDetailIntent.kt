/*
 * Defines the closed set of user actions on the downloaded-episode detail screen that the view
 * model maps to use-case calls; each action carries the content id it applies to.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyDownloadedDetailIntent : ViewIntent {
    /**
     * forceLoad defaults to true, so LoadData(id) requests a fresh load unless the caller passes
     * false.
     */
    data class LoadData(val contentId :Long,
                        val forceLoad :Boolean=true) : MyDownloadedDetailIntent()
    data class EditModeOnOff(val contentId :Long,
                             val isEditMode :Boolean) : MyDownloadedDetailIntent()

    data class DeleteSelectedItem(val contentId :Long) : MyDownloadedDetailIntent()
    data class SelectAll(val isSelectAll :Boolean,
                         val contentId :Long) : MyDownloadedDetailIntent()
    data class Select(val contentId :Long,
                      val episodeId :Long) : MyDownloadedDetailIntent()
    data class ShowDeletePopup(val contentId :Long) : MyDownloadedDetailIntent()
    data class CheckForAlive(val contentId :Long,
                             val aliveId :Long) : MyDownloadedDetailIntent()

}

/*
 * Defines the two actions the new-schedule view model handles: loading the list and changing one
 * content item's like status.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleNewIntent: ViewIntent {
    /**
     * forceLoad defaults to true, so a plain LoadData() asks for a forced load.
     */
    data class LoadData(val forceLoad: Boolean = true) : MainScheduleNewIntent()
    data class ChangeLikeStatus(
        val contentId: Long,
        val isAdultContent: Boolean,
        val isSelected: Boolean
    ) : MainScheduleNewIntent()
}

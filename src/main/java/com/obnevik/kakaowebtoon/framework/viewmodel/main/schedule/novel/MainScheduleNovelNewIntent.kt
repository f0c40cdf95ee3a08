/*
 * Defines the two requests the new-novel schedule view model accepts: loading the list, or
 * checking whether a chosen title can open.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleNovelNewIntent : ViewIntent {
    data class LoadData(val spanCount: Int = 3, val forceLoad: Boolean = true) : MainScheduleNovelNewIntent()
    data class GoHome(val contentId: Long, val isAdult: Boolean, val position: Int) : MainScheduleNovelNewIntent()
}

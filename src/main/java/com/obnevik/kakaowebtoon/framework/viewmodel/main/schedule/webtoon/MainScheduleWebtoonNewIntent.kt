/*
 * Sealed intents handled by MainScheduleWebtoonNewViewModel: LoadData maps to the new-list load,
 * and GoHome maps to the home-entry check.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleWebtoonNewIntent : ViewIntent{
    data class LoadData(
        val spanCount: Int = 3,
        val forceLoad : Boolean = true
    ) : MainScheduleWebtoonNewIntent()

    /**
     * Each field is passed straight to the use case.
     */
    data class GoHome(
        val contentId: Long,
        val isAdult : Boolean,
        val position: Int
    ) : MainScheduleWebtoonNewIntent()
}

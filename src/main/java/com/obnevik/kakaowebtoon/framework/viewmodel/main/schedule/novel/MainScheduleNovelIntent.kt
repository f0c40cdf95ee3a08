/*
 * Defines the intents for the novel schedule screen. Its LoadData takes the span count directly,
 * with the same default of 3 that CompleteApiExtra uses.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleNovelIntent : ViewIntent {
    data class LoadData(
        val spanCount: Int = 3,
        val forceLoad: Boolean = true
    ) : MainScheduleNovelIntent()

    data class GoHome(
        val contentId: Long,
        val adult: Boolean,
        val position: Int
    ) : MainScheduleNovelIntent()
}

/*
 * Defines the requests the completed-novel schedule screen sends to its view model, which routes
 * each to one use-case call.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleNovelCompleteIntent : ViewIntent {
    /**
     * forceLoad defaults to true, so a caller must pass false to ask for a non-forced load.
     */
    data class LoadData(
        val extra: CompleteApiExtra,
        val forceLoad: Boolean = true,
    ) : MainScheduleNovelCompleteIntent()

    data class GoHome(
        val contentId: Long,
        val adult: Boolean,
        val position: Int,
    ) : MainScheduleNovelCompleteIntent()

    object GenreDataLoad : MainScheduleNovelCompleteIntent()
}

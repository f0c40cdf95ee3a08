/*
 * Defines the two requests the completed-schedule view model handles: loading the completed list
 * with CompleteApiExtra, or loading genres.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleCompleteIntent : ViewIntent {
    data class LoadData(
        val extra: CompleteApiExtra,
        val forceLoad : Boolean = true,
    ) : MainScheduleCompleteIntent()

    object GenreDataLoad : MainScheduleCompleteIntent()
}

/*
 * The three requests the completed-webtoon view model accepts: load the list, load genres, or
 * check whether a title's home page may be opened.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleWebtoonCompleteIntent : ViewIntent {

    /**
     * forceLoad defaults to true and is passed unchanged to the use case.
     */
    data class LoadData(val extra: CompleteApiExtra, val forceLoad: Boolean = true) : MainScheduleWebtoonCompleteIntent()
    object GenreDataLoad : MainScheduleWebtoonCompleteIntent()
    data class GoHome(val contentId: Long, val adult: Boolean, val position: Int) : MainScheduleWebtoonCompleteIntent()
}

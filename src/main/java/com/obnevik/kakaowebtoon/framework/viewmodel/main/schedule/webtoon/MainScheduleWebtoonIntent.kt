/*
 * Sealed intents for this screen; being sealed lets a when over them stay exhaustive without an
 * else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleWebtoonIntent : ViewIntent{
    /**
     * Defaults ask for three columns and a forced reload.
     */
    data class LoadData(
        val spanCount: Int = 3,
        val forceLoad : Boolean = true
    ) : MainScheduleWebtoonIntent()

    data class GoHome(
        val contentId: Long,
        val adult : Boolean,
        val position: Int
    ) : MainScheduleWebtoonIntent()
}

/*
 * Request parameters for loading the completed list: a placement string and a grid span count,
 * which defaults to 3.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

data class CompleteApiExtra(
    val placement: String = "channel_completed",
    val spanCount: Int = 3
)

/*
 * Defines the ranking screen's only intent, a load request carrying a force flag, span count and
 * placement.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainRankingIntent: ViewIntent {
    data class LoadData(val forceLoad: Boolean = true, val spanCount : Int = 3, val placement: String) : MainRankingIntent()
}

/*
 * Defines the two intents the home info view model accepts, each carrying the content id to load.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.info

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeInfoIntent : ViewIntent {
    data class LoadData(
        val forceLoad: Boolean = true,
        val contentId: String
    ) : HomeInfoIntent()

    data class LoadDataByShowFlag(
        val contentId: String
    ) : HomeInfoIntent()
}

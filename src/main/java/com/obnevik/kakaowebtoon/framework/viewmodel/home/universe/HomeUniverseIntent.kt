/*
 * Intents for the universe screen, each carrying the same three ids.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.universe

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeUniverseIntent : ViewIntent {

    data class LoadUniverseData(
        val contentId: String,
        val universeId: String,
        val enterContentId: String
    ) : HomeUniverseIntent()

    /**
     * Same fields as LoadUniverseData, but the view model sends it to a different use case call.
     */
    data class ChangeUniverseList(
        val contentId: String,
        val universeId: String,
        val enterContentId: String
    ) : HomeUniverseIntent()
}

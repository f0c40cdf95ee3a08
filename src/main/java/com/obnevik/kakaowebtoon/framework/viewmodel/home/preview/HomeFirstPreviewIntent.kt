/*
 * Defines the three requests HomeFirstPreviewViewModel accepts, each carrying the ids its branch
 * passes to the use case.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.preview

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeFirstPreviewIntent : ViewIntent {

    data class LoadData(
        val contentId : String,
        val forceLoad: Boolean
    ) : HomeFirstPreviewIntent()

    data class LoadDataByShowFlag(
        val contentId : String
    ) : HomeFirstPreviewIntent()

    /**
     * Both ids are Long here, unlike the String contentId of the load intents.
     */
    data class SendFirstReadEpisode(
        val episodeId: Long,
        val contentId: Long
    ) : HomeFirstPreviewIntent()
}

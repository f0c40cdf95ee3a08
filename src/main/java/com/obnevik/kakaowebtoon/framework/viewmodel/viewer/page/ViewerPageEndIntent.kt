/*
 * Defines the closed set of requests the viewer's end-of-episode page can send to its view model,
 * each carrying the IDs the matching use case call needs.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class ViewerPageEndIntent : ViewIntent {
    data class DataLoad(val episodeId: Long) : ViewerPageEndIntent()

    data class AdDataLoad(val episodeId: Long,
                          val contentId: Long) : ViewerPageEndIntent()

    /**
     * Fields are ordered content, episode, like count, the same order the view model passes them
     * to the update call.
     */
    data class PutMyReviews(val contentId: Long,
                            val episodeId: Long,
                            val likeCount: Int) : ViewerPageEndIntent()

    data class GetMyReviews(val episodeId: Long) : ViewerPageEndIntent()
}

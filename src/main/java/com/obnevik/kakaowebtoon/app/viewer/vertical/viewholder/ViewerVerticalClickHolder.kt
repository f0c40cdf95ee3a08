package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndClickHolder
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

/**
 * Taps of the scroll viewer's rows: the end rows it shares with the page viewer, plus going back
 * to the top, a page novel link and its being shown, a recommendation shown, and the episode's
 * video.
 */
interface ViewerVerticalClickHolder : ViewerPageEndClickHolder {
    fun goToTopClick()

    fun pageNovelClick(linkUrl: String)

    fun onPageNovelViewImp()

    fun onRecommendViewImp(data: ViewerWebtoonViewData.MostSimilarRecommendation.Content)

    fun onVideoClick()

    fun onVideoFullScreenClick(videoPath: String, videoType: EventViewData.VideoType)
}

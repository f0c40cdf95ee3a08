package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

/**
 * Taps and impressions of the rows at an episode's end (like, best comments, recommendations,
 * next episode and banners).
 */
interface ViewerPageEndClickHolder {
    fun onNextEpisodeClick(currentEpisodeId: Long, nextEpisodeId: Long)

    /** The new like count the user gave (-1 when it could not be given). */
    fun likeClick(readCount: Int)

    fun spoilerClick(contentId: Long)

    fun bannerClick(bannerId: String?, bannerType: String?)

    fun bannerImpression(bannerId: String?, bannerType: String?)

    fun commentClick()

    fun recommendClick(data: ViewerWebtoonViewData.MostSimilarRecommendation.Content)
}

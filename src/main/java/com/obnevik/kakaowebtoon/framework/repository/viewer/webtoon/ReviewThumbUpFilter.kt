/*
 * Keeps only the EpisodeThumbUp entries from a cached list, in their original order, and drops
 * everything else.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

object ReviewThumbUpFilter : (List<ViewerWebtoonViewData>) -> List<ViewerWebtoonViewData> {
    override fun invoke(cachedData: List<ViewerWebtoonViewData>): List<ViewerWebtoonViewData> {
        return cachedData.filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>()
    }
}

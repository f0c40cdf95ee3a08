/*
 * Keeps only EpisodeAdvertisement items from a cached list, in their original order; a list
 * without them yields an empty list.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object GetAdvertisementsFilterLambda : (List<ViewerWebtoonViewData>) -> List<ViewerWebtoonViewData> {
    override fun invoke(cachedData: List<ViewerWebtoonViewData>): List<ViewerWebtoonViewData> =
        cachedData
            .filterIsInstance<ViewerWebtoonViewData.EpisodeAdvertisement>()
            .map { it }
}

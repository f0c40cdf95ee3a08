/*
 * Keeps only the MostSimilarRecommendation entries from a cached list, in their order; with no
 * matches the result is empty.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

object RecommendationFilter : (List<ViewerWebtoonViewData>) -> List<ViewerWebtoonViewData> {
    override fun invoke(cachedData: List<ViewerWebtoonViewData>): List<ViewerWebtoonViewData> {
        return cachedData.filterIsInstance<ViewerWebtoonViewData.MostSimilarRecommendation>()
    }
}

/*
 * Returns a one-element list naming the MostSimilarRecommendation class, the type
 * RecommendationFilter keeps.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

object RecommendationTypes : () -> List<Class<out ViewerWebtoonViewData>> {
    override fun invoke(): List<Class<out ViewerWebtoonViewData>> {
        return listOf(ViewerWebtoonViewData.MostSimilarRecommendation::class.java)
    }
}

/*
 * Keeps only BestComment items from a cached list, in order; a list without them yields an empty
 * list.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object GetBestCommentsFilterLambda : (List<ViewerWebtoonViewData>) -> List<ViewerWebtoonViewData> {
    override fun invoke(cachedData: List<ViewerWebtoonViewData>): List<ViewerWebtoonViewData> =
        cachedData
            .filterIsInstance<ViewerWebtoonViewData.BestComment>()
            .map { it }
}

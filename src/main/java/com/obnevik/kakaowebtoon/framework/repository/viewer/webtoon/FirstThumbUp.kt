/*
 * Picks the first EpisodeThumbUp item out of a mixed viewer list; first() throws
 * NoSuchElementException when the list holds none.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object FirstThumbUp : (List<ViewerWebtoonViewData>) -> ViewerWebtoonViewData.EpisodeThumbUp {
    override fun invoke(list: List<ViewerWebtoonViewData>): ViewerWebtoonViewData.EpisodeThumbUp {
        return list.filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>().first()
    }
}

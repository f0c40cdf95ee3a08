/*
 * Ignores the Episode it receives and returns the pass given at construction, so a chain of
 * Episode values can emit that pass instead.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal class EpisodePassIdentity(
    val episodePass: ViewerWebtoonViewData.EpisodePass
) : (ViewerWebtoonViewData.Episode) -> ViewerWebtoonViewData.EpisodePass {

    override fun invoke(it: ViewerWebtoonViewData.Episode): ViewerWebtoonViewData.EpisodePass {
        return episodePass
    }
}

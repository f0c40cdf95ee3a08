/*
 * Rejects a pass whose episodeId is zero or negative by throwing WebtoonException("pass fail"). A
 * positive id, for example 5, returns the same pass unchanged.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

internal object EpisodePassValidator : (ViewerWebtoonViewData.EpisodePass) -> ViewerWebtoonViewData.EpisodePass {

    override fun invoke(episodePass: ViewerWebtoonViewData.EpisodePass): ViewerWebtoonViewData.EpisodePass {
        if (episodePass.episodeId <= 0) {
            throw WebtoonException("pass fail")
        }
        return episodePass
    }
}

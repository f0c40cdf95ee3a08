/*
 * Guards an episode before a pass check. An episodeId of zero or below throws a WebtoonException
 * with no arguments; otherwise the same instance is returned.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

internal object GetEpisodeForPassCheckLambda : (ViewerWebtoonViewData.Episode) -> ViewerWebtoonViewData.Episode {
    override fun invoke(episodeInfo: ViewerWebtoonViewData.Episode): ViewerWebtoonViewData.Episode =
        if (episodeInfo.episodeId <= 0) {
            throw WebtoonException()
        } else {
            episodeInfo
        }
}

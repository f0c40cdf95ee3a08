/*
 * Takes the first Episode in the list and returns it only if its id is positive and alreadyPass is
 * set. Otherwise it throws a WebtoonException carrying the ERR_CODE_INVALID_DOWNLOAD_EPISODE code
 * and name.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

internal object GetEpisodeForPassLambda : (List<ViewerWebtoonViewData>) -> ViewerWebtoonViewData.Episode {
    override fun invoke(it: List<ViewerWebtoonViewData>): ViewerWebtoonViewData.Episode =
        it.filterIsInstance<ViewerWebtoonViewData.Episode>().first().let {
            if (it.episodeId <= 0 || !it.alreadyPass)
                throw WebtoonException(
                    ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_INVALID_DOWNLOAD_EPISODE.errorCode,
                    ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_INVALID_DOWNLOAD_EPISODE.name
                )
            else
                it
        }
}

/*
 * Copies sale state from the held pass onto an Episode: selling, purchased taken from pass, and
 * usedEndDateTime taken from useEndDateTime. The copy keeps all other fields and is wrapped in
 * Single.just so it can be used in a flatMap-style chain.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import io.reactivex.Single

internal class EpisodePassEpisodeMerger(
    val episodePass: ViewerWebtoonViewData.EpisodePass
) : (ViewerWebtoonViewData.Episode) -> Single<ViewerWebtoonViewData.Episode> {

    override fun invoke(episodeInfo: ViewerWebtoonViewData.Episode): Single<ViewerWebtoonViewData.Episode> {
        return Single.just(
            episodeInfo.copy(
                selling = episodePass.selling,
                purchased = episodePass.pass,
                usedEndDateTime = episodePass.useEndDateTime
            )
        )
    }
}

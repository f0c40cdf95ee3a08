/*
 * Wraps an already built EpisodeThumbUp in a Single that emits it unchanged, so it can stand where
 * a Single is expected.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import io.reactivex.Single

internal object JustThumbUp : (ViewerWebtoonViewData.EpisodeThumbUp) -> Single<ViewerWebtoonViewData.EpisodeThumbUp> {
    override fun invoke(up: ViewerWebtoonViewData.EpisodeThumbUp): Single<ViewerWebtoonViewData.EpisodeThumbUp> {
        return Single.just(up)
    }
}

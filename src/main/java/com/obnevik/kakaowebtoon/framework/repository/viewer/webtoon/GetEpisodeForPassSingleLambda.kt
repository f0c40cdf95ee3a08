package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import io.reactivex.Single

/**
 * Wraps a possibly null episode in an RxJava Single. Single.just rejects null, so a null argument
 * fails at this call.
 */
internal object GetEpisodeForPassSingleLambda : (ViewerWebtoonViewData.Episode?) -> Single<ViewerWebtoonViewData.Episode> {
    override fun invoke(it: ViewerWebtoonViewData.Episode?): Single<ViewerWebtoonViewData.Episode> =
        Single.just(it)
}

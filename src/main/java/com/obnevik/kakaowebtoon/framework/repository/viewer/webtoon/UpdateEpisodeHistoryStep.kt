/*
 * Returns a copy of the given EpisodeHistory with historyPosition set to the constructor value,
 * wrapped in a Single; the input object stays unchanged.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import io.reactivex.Single

internal class UpdateEpisodeHistoryStep(
    private val historyPosition: Int
) : (ViewerWebtoonViewData.EpisodeHistory) -> Single<ViewerWebtoonViewData.EpisodeHistory> {
    override fun invoke(episodeHistory: ViewerWebtoonViewData.EpisodeHistory): Single<ViewerWebtoonViewData.EpisodeHistory> {
        return episodeHistory.copy(
            historyPosition = historyPosition
        ).let { history -> Single.just(history) }
    }
}

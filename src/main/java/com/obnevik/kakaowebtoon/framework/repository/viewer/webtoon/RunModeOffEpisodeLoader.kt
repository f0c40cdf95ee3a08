/*
 * Ignores the saved history value and loads the episode for convertEpisodeId under the given repo
 * key, so it can follow a history update in a chain.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import io.reactivex.SingleSource

class RunModeOffEpisodeLoader(
    private val repository: ViewerWebtoonRepository,
    private val repoKey: String,
    private val convertEpisodeId: Long
) : (ViewerWebtoonViewData.EpisodeHistory) -> SingleSource<ViewerWebtoonViewData.Episode> {
    override fun invoke(episodeHistory: ViewerWebtoonViewData.EpisodeHistory): SingleSource<ViewerWebtoonViewData.Episode> {
        return repository.getEpisode(repoKey, episodeId = convertEpisodeId)
    }
}

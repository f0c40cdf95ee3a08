/*
 * Turns an episode id and count pair into a saved scroll position, then loads that episode. The
 * history write comes first, because the episode fetch is chained onto the update with flatMap. If
 * the update fails, the episode is never fetched.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import io.reactivex.SingleSource

import kotlin.Pair

class RunModeOffHistoryMapper(
    private val firstVisiblePosition: Int,
    private val repository: ViewerWebtoonRepository
) : (Pair<Long, Int>) -> SingleSource<ViewerWebtoonViewData.Episode> {
    override fun invoke(episodeIdToImageCount: Pair<Long, Int>): SingleSource<ViewerWebtoonViewData.Episode> {
        val convertEpisodeId = episodeIdToImageCount.first
        // Subtracts the paired count from the first visible position; for example, position 25
        // with count 10 stores 15, and a count above the position gives a negative value.
        val scrollLocation: Int = firstVisiblePosition - episodeIdToImageCount.second
        // The repo key is derived from the episode id as a string, and both the update and the
        // later load use it.
        val repoKey = repository.getRepoKey(convertEpisodeId.toString())

        return repository.updateEpisodeHistory(repoKey, convertEpisodeId, scrollLocation)
            .flatMap(RunModeOffEpisodeLoader(repository, repoKey, convertEpisodeId))
    }

}

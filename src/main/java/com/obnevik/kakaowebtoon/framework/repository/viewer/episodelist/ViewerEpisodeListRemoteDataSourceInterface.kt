/*
 * Defines how a content's episode list is fetched from the server as view data for
 * ViewerEpisodeListRepository.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist

import io.reactivex.Single

interface ViewerEpisodeListRemoteDataSourceInterface {
    fun getEpisodeList(
        repoKey: String,
        episodeId: Long,
        contentId: Long
    ): Single<List<ViewerEpisodeListViewData>>
}

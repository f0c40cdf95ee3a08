/*
 * Defines how local episode history is read, which ViewerEpisodeListRepository merges into the
 * server episode list.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist

import io.reactivex.Single

interface ViewerEpisodeListLocalDataSourceInterface {
    fun getEpisodeHistoryListExceptAlive(contentId: Long): Single<List<ViewerEpisodeListViewData>>
}

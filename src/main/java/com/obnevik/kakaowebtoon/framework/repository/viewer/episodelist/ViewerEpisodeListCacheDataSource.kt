/*
 * Specializes TemporaryCacheDataSource for ViewerEpisodeListViewData, and
 * ViewerEpisodeListRepository hands one instance to its base class.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource

internal class ViewerEpisodeListCacheDataSource :
    TemporaryCacheDataSource<ViewerEpisodeListViewData>()

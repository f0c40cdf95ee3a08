/*
 * Callback for a tapped episode row, given the row's data and its adapter position.
 */
package com.obnevik.kakaowebtoon.app.viewer.episodelist

import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData

interface ViewerEpisodeListItemClickHolder {

    fun onClick(data: ViewerEpisodeListViewData, position: Int)
}

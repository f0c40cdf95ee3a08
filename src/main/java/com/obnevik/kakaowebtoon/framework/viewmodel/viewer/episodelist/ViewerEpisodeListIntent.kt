/*
 * Defines the only intent the episode-list view model handles, carrying a force-update flag and
 * content and episode ids.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * 뷰어에서 에피소드 데이터 로드를 위한 Intent
 */
sealed class ViewerEpisodeListIntent : ViewIntent {
    data class LoadData(
            val forceUpdate:Boolean,
            val contentId: Long,
            val episodeId: Long
    ): ViewerEpisodeListIntent()
}

/*
 * Reads the next or previous episode id from run-mode info, as loadNext selects; a missing id
 * stays null.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerManagerPrevNextEpisodeRequest(private val loadNext: Boolean) : (ViewerWebtoonViewData.RunModeInfo) -> Long? {

    override fun invoke(runModeInfo: ViewerWebtoonViewData.RunModeInfo) =
        if (loadNext) runModeInfo.nextEpisodeId else runModeInfo.prevEpisodeId
}

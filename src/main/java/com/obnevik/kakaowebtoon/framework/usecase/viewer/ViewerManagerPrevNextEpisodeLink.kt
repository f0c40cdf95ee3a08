/*
 * Picks the next or previous episode id from episode links according to loadNext; if the chosen
 * field is null, the result is null.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerManagerPrevNextEpisodeLink(private val loadNext: Boolean) : (ViewerWebtoonViewData.EpisodeLink) -> Long? {

    override fun invoke(linkInfo: ViewerWebtoonViewData.EpisodeLink) =
        if (loadNext) linkInfo.nextEpisodeId else linkInfo.prevEpisodeId
}

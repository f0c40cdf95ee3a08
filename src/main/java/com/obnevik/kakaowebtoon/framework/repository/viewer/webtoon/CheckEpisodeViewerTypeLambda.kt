/*
 * Applies a viewer type to an episode. UNKNOWN or an unchanged type returns the same instance; any
 * other type returns a copy with currentViewerType replaced.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.constants.ViewerType

internal class CheckEpisodeViewerTypeLambda(
    private val episodeInfo: ViewerWebtoonViewData.Episode
) : (ViewerType) -> ViewerWebtoonViewData.Episode {
    override fun invoke(viewerType: ViewerType): ViewerWebtoonViewData.Episode =
        if (viewerType == ViewerType.UNKNOWN || viewerType == episodeInfo.currentViewerType) {
            episodeInfo
        } else {
            episodeInfo.copy(currentViewerType = viewerType)
        }
}

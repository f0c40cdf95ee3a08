/*
 * Combines one episode's info, link and media items into a run-mode list, with a RunModeInfo copy
 * first and then every media item. Each call also appends an entry to the shared runModeInfo's
 * episodeInfos. Calling it twice for one episode therefore records that episode twice.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.constants.ViewerType

class RunModeEpisodeMerger(
    private val runModeInfo: ViewerWebtoonViewData.RunModeInfo,
    private val episodeId: Long
) : (ViewerWebtoonViewData.Episode, ViewerWebtoonViewData.EpisodeLink, List<ViewerWebtoonViewData>) -> ArrayList<ViewerWebtoonViewData> {
    override fun invoke(
        episodeInfo: ViewerWebtoonViewData.Episode,
        episodeLink: ViewerWebtoonViewData.EpisodeLink,
        mediaDatas: List<ViewerWebtoonViewData>
    ): ArrayList<ViewerWebtoonViewData> {
        // Page viewers don't count the vertical top offset item as an image
        var imageCount = mediaDatas.size
        // Example: a page viewer with 11 items, one of them VerticalTopOffset, records 10; any
        // other viewer type records all 11.
        if (episodeInfo.currentViewerType == ViewerType.PAGE || episodeInfo.currentViewerType == ViewerType.PAGE_REVERSE) {
            val filtered = ArrayList<ViewerWebtoonViewData>()
            mediaDatas.forEach {
                if (it !is ViewerWebtoonViewData.VerticalTopOffset) {
                    filtered.add(it)
                }
            }
            imageCount = filtered.size
        }

        // Mutates the captured runModeInfo itself and records the count under the constructor's
        // episodeId, not an id read from episodeInfo.
        runModeInfo.episodeInfos.add(
            RunModeEpisodeInfo(
                episodeId,
                imageCount
            )
        )

        val result = ArrayList<ViewerWebtoonViewData>()

        // The copy takes its viewer type and neighbour ids from this episode and leaves those
        // fields of the captured object unchanged.
        result.add(
            runModeInfo.copy(
                viewerType = episodeInfo.currentViewerType,
                nextEpisodeId = episodeLink.nextEpisodeId,
                prevEpisodeId = episodeLink.prevEpisodeId
            )
        )
        // Every media item is appended, including any VerticalTopOffset left out of the count
        // above.
        result.addAll(mediaDatas)
        return result
    }
}

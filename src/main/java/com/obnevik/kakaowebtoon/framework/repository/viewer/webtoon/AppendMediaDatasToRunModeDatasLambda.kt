/*
 * Merges a newly loaded episode's media items into the run-mode item list, placed before or after
 * the current run depending on which neighbour link of runModeInfo equals episodeId. invoke builds
 * two insertion-ordered maps: episode info keyed by episode id, and items keyed by dataSourceKey.
 * Duplicate keys therefore collapse, and a later put replaces the value but keeps the position of
 * the first one. It then rewrites runModeInfo.episodeInfos in place and returns the items in map
 * order.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.constants.ViewerType

internal class AppendMediaDatasToRunModeDatasLambda(
    private val runModeInfo: ViewerWebtoonViewData.RunModeInfo,
    private val episodeId: Long,
    private val runModeDatas: List<ViewerWebtoonViewData>
) : (ViewerWebtoonViewData.EpisodeLink, List<ViewerWebtoonViewData>) -> List<ViewerWebtoonViewData> {

    override fun invoke(
        episodeLinks: ViewerWebtoonViewData.EpisodeLink,
        mediaDatas: List<ViewerWebtoonViewData>
    ): List<ViewerWebtoonViewData> {
        // Page viewers do not count VerticalTopOffset entries. For example, 10 media items with
        // one offset count as 9 for PAGE or PAGE_REVERSE, but as 10 for any other viewer type.
        val mediaImageCount = if (runModeInfo.viewerType == ViewerType.PAGE || runModeInfo.viewerType == ViewerType.PAGE_REVERSE) {
            mediaDatas
                .filterNot { it is ViewerWebtoonViewData.VerticalTopOffset }
                .size
        } else {
            mediaDatas.size
        }
        val episodeInfos: MutableMap<Long, RunModeEpisodeInfo> = mutableMapOf()
        val itemInfos: MutableMap<Any, ViewerWebtoonViewData> = mutableMapOf()
        when (runModeInfo.prevEpisodeId) {
            // prev에 추가되는 상황
            episodeId -> {
                // Prepending: the new episode's info is put first so it leads the episode order,
                // and the existing infos follow; an existing info with the same id replaces it in
                // that first slot.
                episodeInfos[episodeId] = RunModeEpisodeInfo(
                    episodeId = episodeId,
                    mediaImageCount = mediaImageCount
                )
                runModeInfo.episodeInfos.forEach {
                    episodeInfos[it.episodeId] = it
                }

                // The run-mode header stays first, with its prev link moved to the new episode's
                // own prev so a later prepend matches that id; the media then come before the
                // existing items.
                itemInfos[runModeInfo.dataSourceKey] = runModeInfo.copy(prevEpisodeId = episodeLinks.prevEpisodeId)
                // media
                mediaDatas.forEach {
                    itemInfos[it.dataSourceKey] = it
                }
                // runModeDatas
                runModeDatas.forEach {
                    itemInfos[it.dataSourceKey] = it
                }
            }
            else -> {
                // next에 추가되는 상황
                when (runModeInfo.nextEpisodeId) {
                    episodeId -> {
                        runModeInfo.episodeInfos.forEach {
                            episodeInfos[it.episodeId] = it
                        }
                        // Appending: the new episode's info goes after the existing ones, and the
                        // media are placed below the existing items.
                        episodeInfos[episodeId] = RunModeEpisodeInfo(
                            episodeId = episodeId,
                            mediaImageCount = mediaImageCount
                        )

                        itemInfos[runModeInfo.dataSourceKey] = runModeInfo.copy(nextEpisodeId = episodeLinks.nextEpisodeId)
                        // runModeDatas
                        runModeDatas.forEach {
                            itemInfos[it.dataSourceKey] = it
                        }
                        // media
                        mediaDatas.forEach {
                            itemInfos[it.dataSourceKey] = it
                        }
                    }
                    // prev, next 어느 쪽에도 해당하지 않는 경우
                    else -> {
                        // Neither link matches, so the media are dropped and the header and
                        // existing items pass through unchanged, apart from duplicate keys
                        // collapsing.
                        runModeInfo.episodeInfos.forEach {
                            episodeInfos[it.episodeId] = it
                        }

                        itemInfos[runModeInfo.dataSourceKey] = runModeInfo
                        // runModeDatas
                        runModeDatas.forEach {
                            itemInfos[it.dataSourceKey] = it
                        }
                    }
                }
            }
        }

        // Replaces the contents of the list held by runModeInfo itself, so the caller's object
        // changes as a side effect, not only the returned list.
        runModeInfo.episodeInfos.let { episodeInfoList ->
            episodeInfoList.clear()
            episodeInfoList.addAll(episodeInfos.values)
        }

        return itemInfos.values.toList()
    }
}

/*
 * Builds the full item list for one episode's viewer: frontDatas come first unchanged, and
 * endDatas are handled according to currentViewerType. Page viewers get at most one extra
 * PageEndAdvertisementEvent spliced into the front items, and all end items are left out. Every
 * other viewer appends the end items grouped by type in a fixed order, then a Footer. The result
 * is a read-only copy of the working list.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.constants.ViewerType

internal object GetAllViewerDatasLambda : (ViewerWebtoonViewData.Episode, List<ViewerWebtoonViewData>, List<ViewerWebtoonViewData>) -> List<ViewerWebtoonViewData> {
    override fun invoke(
        episodeInfo: ViewerWebtoonViewData.Episode,
        frontDatas: List<ViewerWebtoonViewData>,
        endDatas: List<ViewerWebtoonViewData>
    ): List<ViewerWebtoonViewData> {
        return mutableListOf<ViewerWebtoonViewData>().apply {
            addAll(frontDatas)
            when (episodeInfo.currentViewerType) {
                ViewerType.PAGE,
                ViewerType.PAGE_REVERSE -> {
                    // The event is added only when at least one end item is a normal-event or
                    // big-moment advertisement, or a GidamooBanner; otherwise page viewers get
                    // only frontDatas.
                    endDatas.filter {
                        (it is ViewerWebtoonViewData.EpisodeAdvertisement && it.isNormalEventAndBigMomentType) ||
                                it is ViewerWebtoonViewData.GidamooBanner
                    }.takeIf { it.isNotEmpty() }
                        ?.let {
                            val advertisement = ViewerWebtoonViewData.PageEndAdvertisementEvent(
                                episodeInfo.episodeId,
                                episodeInfo.contentId,
                                episodeInfo.currentViewerType
                            )
                            val frontItems = frontDatas
                            // The index taken from frontDatas is valid for the working list,
                            // because frontDatas were added first. For PAGE, frontDatas must hold
                            // a PageEnd, since -1 makes add throw. For PAGE_REVERSE, a missing
                            // PageEnd puts the event at index 0.
                            val pageEndIndex = frontItems.indexOfFirst { data ->
                                data is ViewerWebtoonViewData.PageEnd
                            }
                            // With PageEnd at index 5, PAGE inserts the event at 5, just before
                            // PageEnd, while PAGE_REVERSE inserts it at 6, just after it.
                            val insertIndex =
                                if (episodeInfo.currentViewerType == ViewerType.PAGE_REVERSE) {
                                    pageEndIndex + 1
                                } else {
                                    pageEndIndex
                                }

                            add(insertIndex, advertisement)
                        }
                }
                else -> {
                    // Advertisements are split by moduleType so that big-moment ads are placed
                    // after the Gidamoo banners, while all other ads come before them.
                    val emAdvertisements = endDatas
                        .filterIsInstance<ViewerWebtoonViewData.EpisodeAdvertisement>()
                        .filterNot { it.moduleType == AdModuleType.AD_BIG_MOMENT }
                        .map { it }
                    val gidamooBanner = endDatas
                        .filterIsInstance<ViewerWebtoonViewData.GidamooBanner>()
                        .map { it }
                    val bigMomentAdvertisements = endDatas
                        .filterIsInstance<ViewerWebtoonViewData.EpisodeAdvertisement>()
                        .filter { it.moduleType == AdModuleType.AD_BIG_MOMENT }
                        .map { it }
                    val thumbUp = endDatas
                        .filterIsInstance<ViewerWebtoonViewData.EpisodeThumbUp>()
                        .map { it }
                    val bestComment = endDatas
                        .filterIsInstance<ViewerWebtoonViewData.BestComment>()
                        .map { it }
                    val nextEpisode = endDatas
                        .filterIsInstance<ViewerWebtoonViewData.NextEpisode>()
                        .map { it }
                    val pageNovel = endDatas
                        .filterIsInstance<ViewerWebtoonViewData.PageNovel>()
                        .map { it }
                    // Only the first recommendation is considered, and it is kept only with three
                    // or more contents, where null contents count as 0; one with 2 contents is
                    // dropped.
                    val recommendation = endDatas
                        .filterIsInstance<ViewerWebtoonViewData.MostSimilarRecommendation>()
                        .getOrNull(0)
                        ?.takeIf { it.contents?.size ?: 0 >= 3 }
                    // Fixed order: other ads, Gidamoo banners, big-moment ads, thumbs-up, best
                    // comments, next episode, page novel, recommendation, then the footer.
                    addAll(emAdvertisements)
                    addAll(gidamooBanner)
                    addAll(bigMomentAdvertisements)
                    addAll(thumbUp)
                    addAll(bestComment)
                    addAll(nextEpisode)
                    addAll(pageNovel)
                    recommendation?.also(::add)
                    // The footer is always last and is built from the episode id as text.
                    add(
                        ViewerWebtoonViewData.Footer(
                            episodeInfo.episodeId.toString()
                        )
                    )
                }
            }
        }.toList()
    }
}

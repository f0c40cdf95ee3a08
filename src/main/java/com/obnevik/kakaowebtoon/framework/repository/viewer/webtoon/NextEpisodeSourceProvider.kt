/*
 * Builds the items shown after an episode as a single-value stream. It emits a NextEpisode card
 * when the link has a next episode. At the end of a scroll-viewer episode in Korea it emits the
 * repository's page novel. Otherwise it emits an empty list. The captured episode, repository and
 * repo key serve only the page-novel case.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.env.common.KWRegion

import io.reactivex.Single
import io.reactivex.SingleSource

class NextEpisodeSourceProvider(
    private val episodeInfo: ViewerWebtoonViewData.Episode,
    private val repository: ViewerWebtoonRepository,
    private val repoKey: String
) : (ViewerWebtoonViewData.EpisodeLink) -> SingleSource<List<ViewerWebtoonViewData>> {
    override fun invoke(episodeLink: ViewerWebtoonViewData.EpisodeLink): SingleSource<List<ViewerWebtoonViewData>> {
        // The if-expression's value is wrapped here, except in the page-novel branch, whose return
        // leaves invoke with the repository's own source.
        return Single.just(
            if (episodeLink.hasNextEpisode()) {
                // Carries both the current and next episode ids, plus the next episode's display
                // and ticket fields, into one card.
                listOf(
                    ViewerWebtoonViewData.NextEpisode(
                        episodeLink.episodeId,
                        episodeLink.nextEpisodeId,
                        episodeLink.nextEpThumbnailImageUrl,
                        episodeLink.nextEpTitle,
                        episodeLink.nextEpUseType,
                        episodeLink.nextEpStatus,
                        episodeLink.regDate,
                        episodeLink.hasWaitForFreeTicket,
                        episodeLink.isWaitingGidamoo
                    )
                )
            } else if (episodeInfo.canScrollViewer && KWRegion.isKorea()) {
                // Last episode in a scroll viewer: show the page novel instead
                return repository.getPageNovel(repoKey, episodeInfo.contentId)
            } else {
                // An empty list appends nothing, e.g. for a last episode when scrolling is off or
                // the region is not Korea.
                emptyList<ViewerWebtoonViewData.NextEpisode>()
            }
        )
    }
}

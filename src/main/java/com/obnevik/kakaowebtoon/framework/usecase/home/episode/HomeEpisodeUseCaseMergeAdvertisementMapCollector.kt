/*
 * Turns each advertisement emitted upstream into an episode-screen advertisement item and emits a
 * new list with that item ahead of the fixed episode list, one list per upstream value.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import kotlinx.coroutines.flow.FlowCollector

class HomeEpisodeUseCaseMergeAdvertisementMapCollector(private val downstream: FlowCollector<Any?>, val contentId: String, val episodeList: List<HomeEpisodeViewData>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast accepts only HomeWebtoonViewData.Advertisement. With three episodes in
        // episodeList, the emitted list has four items, with the ad at index 0. plus builds a new
        // list and leaves episodeList as is.
        downstream.emit(listOf(((value) as HomeWebtoonViewData.Advertisement).run {
            // Fields are copied one to one. contentId comes from the collector through the
            // qualified this, not from the receiver of run.
            HomeEpisodeViewData.Advertisement(
                itemId = itemId,
                moment = moment,
                backgroundColor = backgroundColor,
                titleColor = titleColor,
                subtitle = subtitle,
                title = title,
                thumbnailImage = thumbnailImage,
                url = url,
                status = status,
                defaultAdBackgroundColor = defaultAdBackgroundColor,
                defaultAdTitleColor = defaultAdTitleColor,
                defaultAdSubtitle = defaultAdSubtitle,
                defaultAdTitle = defaultAdTitle,
                defaultAdThumbnailImage = defaultAdThumbnailImage,
                defaultAdUrl = defaultAdUrl,
                cardGroupId = cardGroupId,
                contentId = this@HomeEpisodeUseCaseMergeAdvertisementMapCollector.contentId,
            )
            }).plus(episodeList))
    }
}

/*
 * Pairs a content id with a sort order for episode data. The sort order defaults to the view
 * model's DEFAULT.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel

data class HomeEpisodeExtraData(
    val contentId: String,
    val sortType: HomeEpisodeViewModel.SortType = HomeEpisodeViewModel.SortType.DEFAULT,
)

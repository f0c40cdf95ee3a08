/*
 * Immutable value describing an episode click; every field has a default, so it can be built with
 * no arguments.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode

import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType

data class HomeEpisodeClickedData(
        val usedType: EpisodeUseType = EpisodeUseType.NONE,
        val contentId: Long = 0,
        val episodeId: String? = null,
        val isAdult : Boolean = false,
        val readAgain: Boolean = false
)

/*
 * Pairs an episode id with its image count as a plain value type.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

data class RunModeEpisodeInfo(
    val episodeId: Long,
    val imageCount: Int
)

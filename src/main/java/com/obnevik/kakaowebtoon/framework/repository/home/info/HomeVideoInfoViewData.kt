/*
 * One video entry (ids, type and optional URL) listed inside a HomeInfoVideoViewData.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData

data class HomeVideoInfoViewData (
    val videoId: String,
    val videoInfoId: String,
    val videoType: EventViewData.VideoType,
    val videoUrl: String? = null
) : VideoInfoViewData(type = VideoInfoHolderType.VIDEO_INFO) {
    /**
     * Two entries sharing a videoId but differing in videoInfoId get different keys.
     */
    override val dataSourceKey: String get() = videoInfoId
}

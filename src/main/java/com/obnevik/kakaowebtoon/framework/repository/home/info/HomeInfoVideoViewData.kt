/*
 * Video-section row of the home info list, holding its video entries and always keyed by the fixed
 * VIDEO_ID.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

data class HomeInfoVideoViewData (
    val videoList: List<HomeVideoInfoViewData> = emptyList()
) : HomeInfoViewData(type = HomeInfoHolderType.VIDEO) {
    override val dataSourceKey: String get() = VIDEO_ID
}

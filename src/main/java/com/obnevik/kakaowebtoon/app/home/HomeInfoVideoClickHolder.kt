/*
 * Callbacks for a video item's click and for onVideoViewImp, each passing the video's data.
 */
package com.obnevik.kakaowebtoon.app.home

import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeVideoInfoViewData

interface HomeInfoVideoClickHolder {
    fun onVideoClick(data: HomeVideoInfoViewData)

    fun onVideoViewImp(data: HomeVideoInfoViewData)
}

/*
 * Callbacks for a click on a recommended item with its position, and for onContentViewImp with the
 * item alone.
 */
package com.obnevik.kakaowebtoon.app.home

import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecommendViewData

interface HomeInfoRecommendClickHolder {
    fun onContentClick(data: HomeInfoRecommendViewData, position: Int)

    fun onContentViewImp(data: HomeInfoRecommendViewData)
}

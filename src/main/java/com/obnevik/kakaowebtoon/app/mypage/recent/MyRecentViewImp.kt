/*
 * A callback through which a view holder reports its bound recommend-content data.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRecommendContentViewData

interface MyRecentViewImp {
    fun viewImp(data: MyRecentRecommendContentViewData)
}

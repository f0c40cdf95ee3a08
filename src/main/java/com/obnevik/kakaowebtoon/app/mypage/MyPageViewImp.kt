/*
 * Receives one recommended content item per viewImp call.
 */
package com.obnevik.kakaowebtoon.app.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageRecommendContentViewData

interface MyPageViewImp {
    fun viewImp(itemData: MyPageRecommendContentViewData)
}

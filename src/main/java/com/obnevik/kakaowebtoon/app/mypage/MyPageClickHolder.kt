package com.obnevik.kakaowebtoon.app.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageMoreViewData

/**
 * Click callbacks for my-page lists. Image and title clicks pass list item data, and the more
 * click passes more-item data, each along with the item's position.
 */
interface MyPageClickHolder {

    fun onContentImageClick(itemData: MyPageListViewData, position: Int)

    fun onContentTitleClick(itemData: MyPageListViewData, position: Int)

    fun onMoreClick(itemData: MyPageMoreViewData, position: Int)
}

/*
 * Callback for an episode item click, passed its data and position.
 */
package com.obnevik.kakaowebtoon.app.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData

interface MyPageEpisodeClickHolder {
    fun onClick(itemData: MyPageListViewData, position: Int)
}

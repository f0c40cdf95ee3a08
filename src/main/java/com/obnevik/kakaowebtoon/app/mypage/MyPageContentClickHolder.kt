/*
 * Callback for a content item click, passed its data and position.
 */
package com.obnevik.kakaowebtoon.app.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData

interface MyPageContentClickHolder {
    fun onClick(itemData: MyPageContentViewData, position: Int)
}

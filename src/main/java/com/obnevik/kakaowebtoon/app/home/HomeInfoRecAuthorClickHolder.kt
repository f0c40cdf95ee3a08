/*
 * Callbacks for a click on a HomeInfoRecAuthor item with its position, and for onContentViewImp
 * with the item alone.
 */
package com.obnevik.kakaowebtoon.app.home

import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecAuthorViewData

interface HomeInfoRecAuthorClickHolder {
    fun onContentClick(data: HomeInfoRecAuthorViewData, position: Int)

    fun onContentViewImp(data: HomeInfoRecAuthorViewData)
}

/*
 * Sealed base for news list items, where each subclass passes the view holder type that
 * viewHolderType returns.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyNewsListViewData(type: MyNewsViewHolderType) :
    BaseViewHolderData<MyNewsViewHolderType>() {
    override val viewHolderType = type
}

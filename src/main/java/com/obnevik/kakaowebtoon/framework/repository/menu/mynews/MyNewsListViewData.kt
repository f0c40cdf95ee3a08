/*
 * Sealed base for news list rows; each subclass passes its view holder type and must supply its
 * own key.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyNewsListViewData(type: MyNewsViewHolderType) : BaseViewHolderData<MyNewsViewHolderType>() {
    override val viewHolderType: MyNewsViewHolderType = type

    abstract override val dataSourceKey: String
}

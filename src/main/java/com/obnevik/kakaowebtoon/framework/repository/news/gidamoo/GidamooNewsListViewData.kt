/*
 * Sealed base for the Gidamoo news rows; each subclass sets its view-holder type through the
 * constructor argument.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class GidamooNewsListViewData(type: GidamooNewsViewHolderType) : BaseViewHolderData<GidamooNewsViewHolderType>() {

    override val viewHolderType: GidamooNewsViewHolderType = type
}

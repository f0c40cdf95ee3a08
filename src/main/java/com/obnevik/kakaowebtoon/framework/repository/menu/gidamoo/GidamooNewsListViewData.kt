/*
 * Sealed base of Gidamoo news rows: each subclass fixes a view holder type and supplies its own
 * key.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class GidamooNewsListViewData(override val viewHolderType: GidamooNewsViewHolderType): BaseViewHolderData<GidamooNewsViewHolderType>(){
    abstract override val dataSourceKey: String
}

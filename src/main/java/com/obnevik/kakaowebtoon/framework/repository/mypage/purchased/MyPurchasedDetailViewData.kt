/*
 * Sealed base for the two row kinds of the purchased-detail list. Each row carries its view holder
 * type and a dataSourceKey string supplied by the subclass. Equality and hashing branch on which
 * subclass is involved.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyPurchasedDetailViewData(override val viewHolderType: MyPurchasedDetailViewHolderType, dataSourceKeyStr: String):
    BaseViewHolderData<MyPurchasedDetailViewHolderType>() {

    override val dataSourceKey = dataSourceKeyStr

    override fun equals(other: Any?): Boolean {
        if (other !is MyPurchasedDetailViewData) {
            return false
        }
        // The when needs no else branch because the sealed class has exactly these two subclasses.
        return when(other) {
            is MyPurchasedEpisodeViewData -> other == this
            is MyPurchasedDetailInfoViewData -> other == this
        }
    }

    override fun hashCode(): Int {
        return when(this) {
            is MyPurchasedEpisodeViewData -> this.hashCode()
            is MyPurchasedDetailInfoViewData -> this.hashCode()
        }
    }
}

/*
 * Sealed base for purchased-list rows, each tagged with a view holder type and a data source key;
 * the subtypes are content rows and the sort-info row. Equality and hashing are routed by subtype.
 */
@file:JvmName("MyPurchasedViewDataExt")

package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyPurchasedViewData(override val viewHolderType: MyPurchasedViewHolderType, private val dataSourceKeyStr: String): BaseViewHolderData<MyPurchasedViewHolderType>() {
    override val dataSourceKey: String get() { return dataSourceKeyStr }

    /**
     * Calls the other object's own equals with this as its argument; anything that is not a
     * MyPurchasedViewData gives false.
     */
    override fun equals(other: Any?) = if(other !is MyPurchasedViewData) false else {
        when(other) {
            is MyPurchasedContentViewData -> other.equals(this)
            is MyPurchasedSortInfo -> other.equals(this)
        }
    }

    override fun hashCode(): Int {
        return when(this) {
            is MyPurchasedContentViewData -> hashCode()
            is MyPurchasedSortInfo -> hashCode()
        }
    }
}

// The rule stands in the Java class MyPurchasedViewDataKt (first commit).
fun MyPurchasedViewData?.getSafeContentId(): Long = MyPurchasedViewDataKt.getSafeContentId(this)

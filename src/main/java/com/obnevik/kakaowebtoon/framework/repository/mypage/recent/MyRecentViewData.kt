@file:JvmName("MyRecentViewDataExt")

package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyRecentViewData(
    override val viewHolderType: MyRecentViewHolderType,
    private val dataSourceKeyStr: String
): BaseViewHolderData<MyRecentViewHolderType>() {
    override val dataSourceKey: String get() = dataSourceKeyStr

    /**
     * Sealed subtypes without their own branch here or in hashCode fall to the else branch.
     */
    override fun equals(other: Any?): Boolean =
        if(other !is MyRecentViewData){
            false
        } else {
            when(other){
                is MyRecentContentViewData, is MyRecentSortInfo-> {
                    other == this
                }
                else -> other == this
            }
        }

    override fun hashCode(): Int =
        when(this){
            is MyRecentContentViewData, is MyRecentSortInfo -> this.hashCode()
            else -> this.hashCode()
        }
}

// The rule stands in the Java class MyRecentViewDataKt (first commit).
fun MyRecentViewData?.getSafeContentId(): Long = MyRecentViewDataKt.getSafeContentId(this)

/*
 * Sealed base for downloaded-list rows. Each row carries its view holder type and a key string
 * exposed as dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyDownloadedViewData(override val viewHolderType: MyDownloadedViewHolderType, private val dataSourceKeyStr: String): BaseViewHolderData<MyDownloadedViewHolderType>() {
    override val dataSourceKey: String get() {
        return dataSourceKeyStr
    }

    /**
     * The when expressions in equals and hashCode cover sealed subtypes, so a new subclass needs a
     * branch in both.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MyDownloadedViewData) {
            when(other) {
                is MyDownloadedContentViewData -> other == this
            }
        } else false
    }

    override fun hashCode(): Int {
        return when(this) {
            is MyDownloadedContentViewData -> hashCode()
        }
    }
}

/*
 * Base type for favorite-list rows: it keeps the row's view holder type and exposes its key string
 * as dataSourceKey. Equality and hashing for MyFavoriteContentViewData go to that subclass, and
 * other subclasses fall back to the BaseViewHolderData versions.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.favorite

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyFavoriteViewData(
    override val viewHolderType: MyFavoriteViewHolderType, private val dataSourceKeyStr: String
) : BaseViewHolderData<MyFavoriteViewHolderType>() {

    override fun equals(other: Any?): Boolean {
        if(other !is MyFavoriteViewData) return false

        // Comparison is delegated to the concrete subclass implementation
        return when(other) {
            is MyFavoriteContentViewData -> {
                other == this
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // The inner hashCode() call dispatches virtually, so a content row's hash comes from its
        // own class's override.
        return when(this) {
            is MyFavoriteContentViewData -> {
                hashCode()
            }
            else -> super.hashCode()
        }
    }

    override val dataSourceKey: String get() {
        return dataSourceKeyStr
    }

}

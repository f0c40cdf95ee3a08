/*
 * Sealed base for recommended-author rows: subtypes pass their RecAuthorHolderType up as
 * viewHolderType and supply their own dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class RecAuthorViewData(type: RecAuthorHolderType) : BaseViewHolderData<RecAuthorHolderType>() {
    override val viewHolderType: RecAuthorHolderType = type

    abstract override val dataSourceKey: String


    /**
     * Exhaustive over the sealed subtypes, so adding one without a branch here fails to compile.
     */
    override fun hashCode(): Int = when (this) {
        is HomeInfoRecAuthorViewData -> hashCode()
    }

    /**
     * Only a HomeInfoRecAuthorViewData can compare equal, and its own equals decides, via
     * other.equals(this).
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is HomeInfoRecAuthorViewData -> {
            other == this
        }
        else -> {
            false
        }
    }
}

/*
 * Sealed base for recommendation rows: subtypes pass their RecommendHolderType up as
 * viewHolderType and supply their own dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class RecommendViewData(type: RecommendHolderType) : BaseViewHolderData<RecommendHolderType>() {
    override val viewHolderType: RecommendHolderType = type

    abstract override val dataSourceKey: String


    /**
     * Exhaustive over the sealed subtypes, so adding one without a branch here fails to compile.
     */
    override fun hashCode(): Int = when (this) {
        is HomeInfoRecommendViewData -> hashCode()
    }

    /**
     * Only a HomeInfoRecommendViewData can compare equal, and its own equals decides, via
     * other.equals(this).
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is HomeInfoRecommendViewData -> {
            other == this
        }
        else -> {
            false
        }
    }
}

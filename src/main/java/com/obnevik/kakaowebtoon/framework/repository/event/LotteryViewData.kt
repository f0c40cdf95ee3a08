/*
 * Base type for the lottery screen's list items. Each item carries its holder type, and equality
 * and hashing are handed to the three concrete subclasses of the sealed hierarchy.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class LotteryViewData(override val viewHolderType: LotteryHolderType) : BaseViewHolderData<LotteryHolderType>() {
    abstract override val dataSourceKey: String

    /**
     * Comparison is delegated to the other object's own equals through other == this. Anything
     * that is not a LotteryViewData is unequal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is LotteryViewData -> when (other) {
            is LotteryContentViewData -> other == this
            is LotteryInfoViewData -> other == this
            is LotteryResultViewData -> other == this
        }
        else -> false
    }

    /**
     * The when covers every subclass without an else branch. Each branch calls hashCode again,
     * which dispatches to the concrete type's override.
     */
    override fun hashCode(): Int = when (this) {
        is LotteryContentViewData -> hashCode()
        is LotteryInfoViewData -> hashCode()
        is LotteryResultViewData -> hashCode()
    }
}

/*
 * Defines the sealed family of bridge page view data, with first-page, middle-page and last-page
 * cases that each carry a holder type and a data source key.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MainSpecialBridgeViewData(
    override val viewHolderType: MainSpecialBridgeHolderType,
) : BaseViewHolderData<MainSpecialBridgeHolderType>() {
    abstract override val dataSourceKey: String
    /**
     * Objects that are not bridge view data are never equal; otherwise the comparison is delegated
     * to the other object's equals, with this as the argument.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MainSpecialBridgeViewData) {
            return when (other) {
                is MainSpecialBridgeFirstPageViewData -> other == this
                is MainSpecialBridgeNPageViewData -> other == this
                is MainSpecialBridgeLastPageViewData -> other == this
            }
        }
        return false
    }

    /**
     * Calls hashCode on this and relies on virtual dispatch to reach the concrete subclass's
     * implementation.
     */
    override fun hashCode(): Int {
        return when (this) {
            is MainSpecialBridgeFirstPageViewData -> hashCode()
            is MainSpecialBridgeNPageViewData -> hashCode()
            is MainSpecialBridgeLastPageViewData -> hashCode()
        }
    }
}

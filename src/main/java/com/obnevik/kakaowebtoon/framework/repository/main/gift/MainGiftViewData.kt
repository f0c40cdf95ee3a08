/*
 * Sealed root of the gift list's view data: each subtype fixes its holder type through the
 * constructor and must supply a dataSourceKey. Equality and hashing branch over six subtypes.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

/**
> 선물함 RecyclerView에 사용되는 ViewHolder type 및 UI 처리를 위한 정보를 가진 ViewData 최상위 클래스
>
 **/
sealed class MainGiftViewData(
    override val viewHolderType: MainGiftHolderType,
) : BaseViewHolderData<MainGiftHolderType>() {
    abstract override val dataSourceKey: String

    /**
     * Objects that are not gift view data are unequal; otherwise the check is reversed to other ==
     * this, so the other object's equals decides.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is MainGiftViewData -> {
                // This when yields a value, so it must cover every subtype; a new subtype without
                // a branch will not compile.
                when (other) {
                    is MainGiftHeaderViewData -> other == this
                    is MainGiftContentViewData -> other == this
                    is MainGiftTextViewData -> other == this
                    is MainGiftTicketContentViewData -> other == this
                    is MainGiftCompanyInfoViewData -> other == this
                    is MainGiftEmptyCompanyInfoViewData -> other == this
                }
            }

            else -> false
        }
    }

    /**
     * Each branch calls hashCode on the same object after a smart cast, so the result is whatever
     * that subtype defines.
     */
    override fun hashCode(): Int {
        return when (this) {
            is MainGiftHeaderViewData -> this.hashCode()
            is MainGiftContentViewData -> this.hashCode()
            is MainGiftTextViewData -> this.hashCode()
            is MainGiftTicketContentViewData -> this.hashCode()
            is MainGiftCompanyInfoViewData -> this.hashCode()
            is MainGiftEmptyCompanyInfoViewData -> this.hashCode()
        }
    }
}

/*
 * Base of the my-page list rows, which passes each row's view-holder type and data-source key up
 * to BaseViewHolderData. Because it is sealed, the hashCode and equals switches below need no else
 * branch, but each must gain a branch for any new subclass.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MyPageListViewData(
    override val viewHolderType: MyPageViewHolderType,
    private val dataSourceKeyStr: String
) : BaseViewHolderData<MyPageViewHolderType>() {

    override val dataSourceKey: String
        get() = dataSourceKeyStr

    /**
     * Each branch calls hashCode on the same object again, so the result comes from whatever
     * override the concrete row class supplies.
     */
    override fun hashCode(): Int =
        when(this) {
            is MyPageContentViewData -> this.hashCode()
            is MyPageRecommendContentViewData -> this.hashCode()
            is MyPageEpisodeViewData -> this.hashCode()
            is MyPageAliveViewData -> this.hashCode()
            is MyPageTitleViewData -> this.hashCode()
            is MyPageMoreViewData -> this.hashCode()
        }

    override fun equals(other: Any?): Boolean {
        // Null and objects that are not list rows are unequal before any dispatch.
        if(other !is MyPageListViewData) return false
        // other == this calls other.equals(this), so the argument's class decides equality.
        return when(other) {
            is MyPageContentViewData -> other == this
            is MyPageRecommendContentViewData -> other == this
            is MyPageEpisodeViewData -> other == this
            is MyPageAliveViewData -> other == this
            is MyPageTitleViewData -> other == this
            is MyPageMoreViewData -> other == this
        }
    }
}

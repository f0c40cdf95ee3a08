/*
 * A favorite-title list row, keyed by its id string under the TITLE type, with a payload hash over
 * its title and counts.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.favorite

import org.apache.commons.lang.builder.HashCodeBuilder

data class MyFavoriteTitleViewData(
    val id : Long,
    val title : String? = null,
    val contentCount : Int = -1,
    val updateCount : Int = -1,
    val hasMoreData : Boolean = false
): MyFavoriteViewData(MyFavoriteViewHolderType.TITLE, id.toString()) {

    /**
     * hasMoreData stays out of the hash, so changing only that flag leaves the payload hash the
     * same.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(title)
            .append(contentCount)
            .append(updateCount)
            .hashCode()
    }

}

/*
 * A downloaded-title list row, keyed by its id as a string under the TITLE type, with a payload
 * hash over its shown fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import org.apache.commons.lang.builder.HashCodeBuilder

data class MyDownloadedTitleViewData (
    val id : Long = -1,
    val title : String? = null,
    val episodeCount : Int = -1,
) : MyDownloadedViewData(MyDownloadedViewHolderType.TITLE, id.toString()){

    /**
     * Only title and episodeCount feed the hash; id goes to the base key instead.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(title)
            .append(episodeCount)
            .hashCode()
    }

}

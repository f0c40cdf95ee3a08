/*
 * Carries the remaining ticket count and a nullable list of purchased episode records.
 */
package com.obnevik.kakaowebtoon.serverapi.data.mypage

import com.obnevik.kakaowebtoon.serverapi.data.common.Episode

data class MyCollectionDetailApiData(
    val remainTicketCount: Int,
    val episodePurchased: List<EpisodeList>?
){
    /**
     * One purchase: a non-null Episode plus nullable purchase, license-expiry and ticket-type
     * strings.
     */
    data class EpisodeList(
        val episode: Episode,
        val id: Long,
        val licenseExpiresDateTime: String?,
        val purchasedDateTime: String?,
        val ticketType: String?,
    )
}

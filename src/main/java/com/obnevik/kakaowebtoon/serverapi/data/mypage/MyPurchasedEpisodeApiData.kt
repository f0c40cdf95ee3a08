package com.obnevik.kakaowebtoon.serverapi.data.mypage

import com.obnevik.kakaowebtoon.serverapi.data.common.Episode

/**
 * 대여보관함 > 회차보기
 */
data class MyPurchasedEpisodeApiData(
    /**
     * - description : 이용권 수
     * - example     : 11
     */
    val remainTicketCount : Int,

    /**
     * - description : episodePurchased 회차 리스트 정보
     * - example     : null
     */
    val episodePurchased : List<EpisodeList>?

){
    /**
     * One purchased episode. Only episode is a non-null object. The dates and ticketType are
     * nullable plain strings, so any parsing or comparison is left to the reader. ticketType holds
     * a state name such as USED, REFUND, EXPIRED or EXPIRING.
     */
    data class EpisodeList(

        /**
         * - description : 에피소드 정보
         * - example     :
         */
        val episode : Episode,

        /**
         * - description : 구매한 에피소드 id
         * - example     : 12
         */
        val id : Long,

        /**
         * - description : 유효기간
         * - example     : 2022-10-10
         */
        val licenseExpiresDateTime : String?,

        /**
         * - description : 사용 시작한 날짜
         * - example     : 2022-10-10
         */
        val useStartDateTime : String?,

        /**
         * - description : 구매한 날짜
         * - example     : 2022-10-12
         */
        val purchasedDateTime : String?,

        /**
         * - description : 이용권 상태 (USED(사용), REFUND(환불), EXPIRED(만료),EXPIRING(기간만료예정))
         * - example     : USED
         */
        val ticketType : String?
    )
}

package com.obnevik.kakaowebtoon.serverapi.data.mypage

import com.obnevik.kakaowebtoon.serverapi.data.common.Content

/**
 * My Page > 선호작 리스트 ApiData
 */
data class MyFavoriteApiData(

    /**
     * - description : 컨텐츠 정보
     * - example     : 리스트
     */
    val list : List<ContentData>?,

    /**
     * - description : 선호작 리스트 개수
     * - example     : 1
     */
    val size : Int,

    /**
     * - description : 업데이트 개수
     * - example     : -
     */
    val updateCount : Int,

    /**
     * - description : 구독 개수
     * - example     : -
     */
    val subscriptionCount : Int
){
    /**
     * One entry of the favorites list. The content and its registration time may be null, so
     * readers must handle their absence. id and notificationEnabled have no defaults, so every
     * entry is built with both.
     */
    data class ContentData(
        /**
         * - description : 구독 선택/해제를 위한 Id
         * - example     : 1234
         */
        val id : Long,

        /**
         * - description : 컨텐츠 정보
         * - example     : null
         */
        val content : Content?,

        /**
         * - description : 선호작 등록된 날짜
         * - example     : 2019-10-10 11:20
         */
        val createdDateTime : String?,

        /**
         * - description : 동의한 알람 여부
         * - example     : true
         */
        val notificationEnabled : Boolean
    )
}

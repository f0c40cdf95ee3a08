package com.obnevik.kakaowebtoon.serverapi.data.mypage

import com.obnevik.kakaowebtoon.serverapi.data.common.Content

/**
 * 대여보관함 > 웹툰 보기
 */
data class MyPurchasedContentApiData(

    /**
     * - description : Rental Item Id 보유 중인 라이선스의 Id
     * - example     : 1234
     */
    val id : Long,

    /**
     * - description : Content 정보
     * - example     : 1234
     */
    val content : Content? = null,

    /**
     * - description : 남은 라이선스 수
     * - example     : 3
     */
    val remainLicenseCount : Int,

    /**
     * - description : 남은 이용권 수
     * - example     : 3
     */
    val remainTicketCount : Int,

    /**
     * - description : 숨김 여부
     * - example     : true
     */
    val hidden : Boolean

)

package com.obnevik.kakaowebtoon.serverapi.data.mypage

import com.obnevik.kakaowebtoon.serverapi.data.common.Content
import com.obnevik.kakaowebtoon.serverapi.data.common.Episode

/**
 * My Page > 최근 본 작품 리스트 ApiData
 */
data class MyRecentContentApiData(
    /**
     * - description : Id
     * - example     : 1
     */
    val id : Long,

    /**
     * - description : 유저 아이디
     * - example     :
     */
    val userId : String?,

    /**
     * - description : 유저가 에피소드에 read한 시간
     * - example     :
     */
    val readDateTime : String?,

    /**
     * - description : 컨텐츠 정보
     * - example     :
     */
    val content : Content?,

    /**
     * - description : 에피소드 정보
     * - example     :
     */
    val episode : Episode?
)

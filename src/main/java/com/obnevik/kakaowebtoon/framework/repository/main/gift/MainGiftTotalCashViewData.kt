package com.obnevik.kakaowebtoon.framework.repository.main.gift

/**
 * 선물하기 보유 캐시 view data
 */
data class MainGiftTotalCashViewData(
    /** 보유 캐시 */
    val totalCash: String? = null,

    /** 조회 성공 여부 */
    val success : Boolean = false,
)

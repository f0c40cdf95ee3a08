package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

//결제 이벤트 정보
data class PayEvent(
    val eventName: String? = null,
    val eventDesc: String? = null,
    val eventType: String? = null,
    val amountType: String? = null,
    val ratio: Double = 0.0,
    val amount: Double = 0.0,
    val originalPrice: Double = 0.0,
    val eventEndDt: String? = null

)

package com.obnevik.kakaowebtoon.serverapi.data.mypage

/**
 * 구독 확인 ApiData
 */
class CheckSubscriptionApiData(

    /**
     * - description : 삭제(선택해제) 가능여부, 이미 웹파이어에 저장 된 알람 정보를 이용하여 해당 웹툰의 구독여부 판단
     * - example     :  true - > 삭제 가능 (선택해제 가능여부)
     */
    val subscribe : Boolean = false,

    /**
     * - description : 구독 선택/해제를 위한 Id
     * - example     : 1234
     */
    val id : Int = 0
)

/*
 * Holds what the detail screen shows: a status, optional error details, an optional purchased list
 * and a ticket count that defaults to zero.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MyPurchasedDetailViewState constructor(val uiState: MyPurchasedDetailViewState.UiState,
                                                  val errorInfo: MyPurchasedDetailViewState.ErrorInfo? = null,
                                                  val data: List<MyPurchasedDetailViewData>? = null,
                                                  val ticketCount: Int = 0) : ViewState {
    /**
     * Exactly one of these four states applies to a given view state.
     */
    enum class UiState {
        //데이터 로딩중
        UI_DATA_LOADING,

        //데이터 변경됨
        UI_DATA_CHANGED,

        //컨텐츠 구매내역 비어있음 & 티켓 보유
        UI_DATA_EMPTY_CONTENT_HAS_TICKET,

        //데이터 실패
        UI_DATA_LOAD_FAILURE
    }

    /**
     * errorMessage is the only field without a default, so every ErrorInfo needs a message.
     */
    data class ErrorInfo(  //Error 정보
            val errorCode: Int = 0,
            val errorType: String? = null,
            val errorMessage: String)

}

/*
 * Intents for the payment-cancel list: LoadData requests a purchase's list, with forceLoad
 * defaulting to true; PostCancel requests cancelling that purchase.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * [나의 혜택] - [결제 취소 목록]
 *
 * */
sealed class HomeTicketCancelIntent : ViewIntent {
    data class LoadData(val forceLoad : Boolean = true, val purchaseId : Int) : HomeTicketCancelIntent()
    data class PostCancel(val purchaseId : Int) : HomeTicketCancelIntent()
}

package com.obnevik.kakaowebtoon.app.menu

/**
 * Taps on the menu header: login, the cash amount and its top-up/history links, ticket history and
 * coupon registration.
 */
interface MenuHeaderClickHolder {
    fun onLoginClick()
    fun onCashClick()
    fun onCashAddClick()
    fun onCashHistoryClick()
    fun onTicketHistoryClick()
    fun onCouponRegisterClick()
}

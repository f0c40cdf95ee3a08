/*
 * Declares the only register intent, which carries a userType string into cash receipt
 * registration.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class CashReceiptRegisterIntent : ViewIntent {

    data class RegisterCashReceipt(val userType: String) : CashReceiptRegisterIntent()
}

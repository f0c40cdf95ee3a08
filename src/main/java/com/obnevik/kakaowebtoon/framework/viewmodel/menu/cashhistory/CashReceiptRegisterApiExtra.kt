/*
 * Immutable holder for one userType string, compared by value because it is a data class.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

data class CashReceiptRegisterApiExtra(val userType: String)

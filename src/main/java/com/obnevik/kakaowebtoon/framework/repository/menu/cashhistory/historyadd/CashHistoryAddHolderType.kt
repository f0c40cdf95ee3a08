/*
 * Lists the four row kinds each view data passes up.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

enum class CashHistoryAddHolderType {
    HELD_CASH,
    CONTENT,
    EMPTY,
    BANNER
}

/*
 * Kinds of rows in the used-cash history list; each shown subclass passes one.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

enum class CashHistoryUsedHolderType {
    HELD_CASH,
    CONTENT,
    NOTICE,
    BANNER,
    EMPTY
}

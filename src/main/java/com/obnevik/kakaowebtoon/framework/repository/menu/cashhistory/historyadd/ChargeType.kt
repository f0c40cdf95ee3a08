/*
 * Kinds of cash history entry; unmapped server values become NONE.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

enum class ChargeType {
    CHARGE,
    CHARGE_CANCEL,
    CASH_EXPIRED,
    EVENT,
    EVENT_EXPIRED,
    ADMIN,
    ADMIN_WITHDRAW,
    REFUND,
    NONE
}

/*
 * Named stages of a billing flow, including separate failure outcomes for consume and complete.
 */
package com.obnevik.kakaowebtoon.framework.billing

enum class BillingState {
    REQUEST,
    PURCHASED,
    PENDING,
    CONSUME,
    CONSUME_FAIL,
    COMPLETE,
    COMPLETE_FAIL,
    UNSPECIFIED_STATE,
}

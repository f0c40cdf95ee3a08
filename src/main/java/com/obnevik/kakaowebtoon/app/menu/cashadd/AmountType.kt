/*
 * How an amount is expressed: a fixed value or a ratio.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

enum class AmountType {
    FIXED_AMOUNT,
    BY_RATIO
}

/*
 * Holds three Boolean flags, each false unless given.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu

class CouponApiData(
    val additionalProp1: Boolean = false,
    val additionalProp2: Boolean = false,
    val additionalProp3: Boolean = false
)

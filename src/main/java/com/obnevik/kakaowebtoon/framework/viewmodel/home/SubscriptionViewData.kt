/*
 * Wraps a single subscription flag, which is false unless set.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

data class SubscriptionViewData(
    val subscription: Boolean = false
)

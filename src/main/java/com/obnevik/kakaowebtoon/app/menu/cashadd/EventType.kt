/*
 * Kinds of cash-add event, each named by its comment.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

enum class EventType {
    DISCOUNT,    // 할인
    CASHBACK     // 캐시백
}

/*
 * Marks that can be attached to a cash-add item, labelled by comments.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

enum class MarkType {
    POPULAR,     // 인기
    RECOMMEND    // 추천
}

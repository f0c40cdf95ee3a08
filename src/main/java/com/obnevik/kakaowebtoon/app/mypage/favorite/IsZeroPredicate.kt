/*
 * Predicate that is true only for an Int equal to zero.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

private object IsZeroPredicate : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return value == 0
    }
}

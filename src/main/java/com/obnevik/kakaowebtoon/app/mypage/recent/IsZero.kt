/*
 * Predicate that reports whether an integer equals zero.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

private object IsZero : (Int) -> Boolean {
    override fun invoke(getState: Int): Boolean {
        return getState == 0
    }
}

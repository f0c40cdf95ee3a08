/*
 * Predicate object that reports whether a given count equals zero.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

internal object IsZero : (Int) -> Boolean {
    override fun invoke(count:Int):Boolean = count == 0
}

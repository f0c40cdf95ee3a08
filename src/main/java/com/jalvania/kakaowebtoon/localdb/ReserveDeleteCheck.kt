/*
 * Ignores its Long argument and returns the Boolean fixed at construction.
 */
package com.jalvania.kakaowebtoon.localdb

internal class ReserveDeleteCheck(private val check: Boolean) : (Long) -> Boolean {
    override operator fun invoke(it: Long) = check
}

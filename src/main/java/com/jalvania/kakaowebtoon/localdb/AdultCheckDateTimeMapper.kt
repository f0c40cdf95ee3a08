/*
 * Takes the first Long of a list, or 0L when the list is empty.
 */
package com.jalvania.kakaowebtoon.localdb

internal object AdultCheckDateTimeMapper : (List<Long>) -> Long {
    override operator fun invoke(it: List<Long>) = it.firstOrNull() ?: 0L
}

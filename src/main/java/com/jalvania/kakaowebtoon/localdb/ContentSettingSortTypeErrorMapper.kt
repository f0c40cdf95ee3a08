/*
 * Wraps Room's EmptyResultSetException, thrown when a single-result query returns no row, in
 * WebtoonException, and re-emits every other failure unchanged, each as a failed Single.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ContentSettingSortTypeErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * The returned Single never succeeds; it only carries the chosen error.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

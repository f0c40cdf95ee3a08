/*
 * Turns a failed query into a failed Single: Room's EmptyResultSetException, raised when a
 * single-result query finds no row, is wrapped in WebtoonException, and any other throwable passes
 * through unchanged.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object AdultCheckDateTimeErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Star projection lets this error Single stand in for any element type.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

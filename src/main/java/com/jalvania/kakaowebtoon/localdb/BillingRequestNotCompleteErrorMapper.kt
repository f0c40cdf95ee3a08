/*
 * Gives a failed query back as a failed Single: when Room reports no row through
 * EmptyResultSetException, a WebtoonException built from that exception is raised instead.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object BillingRequestNotCompleteErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Only the no-row case is translated; all other errors stay as they are.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

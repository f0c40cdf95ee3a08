/*
 * Maps a failure to an error Single, so that a Room query finding no row surfaces as
 * WebtoonException while other throwables keep their own type.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object BillingRequestPendingErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * The Room exception is handed to WebtoonException's constructor rather than dropped.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

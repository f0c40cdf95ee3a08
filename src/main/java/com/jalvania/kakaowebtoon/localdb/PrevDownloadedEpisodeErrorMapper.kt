/*
 * Converts a query failure to an error Single, swapping Room's no-row EmptyResultSetException for
 * a WebtoonException built from it and re-emitting other throwables unchanged.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object PrevDownloadedEpisodeErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * The original Room exception goes into WebtoonException's constructor rather than being
     * discarded.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

/*
 * Re-raises a failure as a failed Single: Room's EmptyResultSetException, thrown when a
 * single-result query finds nothing, is wrapped in WebtoonException, other throwables pass
 * unchanged.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object NextDownloadedEpisodeErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Neither branch recovers; the subscriber always receives an error.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

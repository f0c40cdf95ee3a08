/*
 * Re-emits a failure as an error Single, replacing Room's EmptyResultSetException for a query that
 * found no row with a WebtoonException built from it.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object AliveDownloadedEpisodesErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Throwables of any other type reach the subscriber as the same object.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

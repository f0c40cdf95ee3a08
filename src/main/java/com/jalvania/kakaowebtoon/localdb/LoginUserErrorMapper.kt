/*
 * Maps a failure to an error Single, so Room's EmptyResultSetException for a query with no row
 * becomes WebtoonException and other errors keep their type.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object LoginUserErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Only the no-row case is translated into WebtoonException here.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

/*
 * Re-raises a failure as an error Single, swapping Room's no-row EmptyResultSetException for a
 * WebtoonException made from it and keeping any other throwable as it is.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object DownloadedEpisodeCompactErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Star projection allows one mapper object to serve Singles of any type.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

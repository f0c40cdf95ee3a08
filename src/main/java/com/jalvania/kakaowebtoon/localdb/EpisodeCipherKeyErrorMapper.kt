/*
 * Turns a failure into a failed Single, replacing Room's no-row EmptyResultSetException with a
 * WebtoonException constructed from it and leaving any other throwable untouched.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object EpisodeCipherKeyErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * The wrapped exception is the one received here, passed to WebtoonException's constructor.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

/*
 * Converts a failure into an error Single: a Room single-result query that found no row and threw
 * EmptyResultSetException yields WebtoonException, other throwables stay unchanged.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object EpisodeMediaFilesErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * The returned Single only fails; it never supplies a fallback value.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

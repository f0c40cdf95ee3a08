/*
 * Hands back an error Single for any failure; when Room found no row and threw
 * EmptyResultSetException, the error is a WebtoonException built from it instead.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object DownloadedEpisodeContentInfoAllErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * The else branch keeps other exceptions unchanged, including ones WebtoonException already
     * wraps.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

/*
 * Re-emits a query failure as an error Single; a missing row reported through Room's
 * EmptyResultSetException becomes WebtoonException, anything else passes through as is.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object EpisodeDownloadStatusErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Because matching uses is, subclasses of the Room exception are wrapped too.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

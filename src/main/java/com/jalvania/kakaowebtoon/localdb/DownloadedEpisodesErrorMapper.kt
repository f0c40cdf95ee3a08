/*
 * Maps a failure to an error Single: Room's EmptyResultSetException, raised when a single-result
 * query matches nothing, is wrapped in WebtoonException; other errors keep their type.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object DownloadedEpisodesErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Both branches return a failed Single; neither recovers with a value.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

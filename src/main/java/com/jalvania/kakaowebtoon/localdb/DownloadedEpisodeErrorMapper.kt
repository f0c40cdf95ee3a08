/*
 * Gives a failed query back as a failed Single, wrapping Room's EmptyResultSetException for an
 * empty result in WebtoonException and passing other throwables on unchanged.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal object DownloadedEpisodeErrorMapper : (Throwable) -> SingleSource<*> {
    /**
     * Only the EmptyResultSetException branch changes the error type seen downstream.
     */
    override operator fun invoke(throwable: Throwable): SingleSource<*> = when(throwable) {
        is EmptyResultSetException -> Single.error<Any>(WebtoonException(throwable))
        else -> Single.error<Any>(throwable)
    }
}

/*
 * Turns a failed episode read-history Single into an error Single, wrapping an empty-result Room
 * failure in WebtoonException and re-emitting every other throwable as it is.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single
import io.reactivex.SingleSource

// 에피소드 read_history 조회 Single 에러 처리.
internal object SelectReadHistoryEpisodesErrorMapper : (Throwable) -> SingleSource<*> {
    override fun invoke(throwable: Throwable): SingleSource<*> {
        return if (throwable is EmptyResultSetException) {
            Single.error<Any>(WebtoonException(throwable))
        } else {
            Single.error<Any>(throwable)
        }
    }
}

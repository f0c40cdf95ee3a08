/*
 * Maps errors from the content read-history Single: Room's EmptyResultSetException, thrown when a
 * single-row query finds no row, becomes a WebtoonException error.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single
import io.reactivex.SingleSource

// 작품 read_history 조회 Single 에러 처리.
internal object SelectReadHistoryContentErrorMapper : (Throwable) -> SingleSource<*> {
    override fun invoke(throwable: Throwable): SingleSource<*> {
        return if (throwable is EmptyResultSetException) {
            Single.error<Any>(WebtoonException(throwable))
        } else {
            // Other errors keep their original type.
            Single.error<Any>(throwable)
        }
    }
}

/*
 * Error mapper for the Single that loads downloaded episodes reserved for deletion; an
 * EmptyResultSetException becomes a WebtoonException error, and other throwables are re-emitted
 * unchanged.
 */
package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single
import io.reactivex.SingleSource

// 삭제 예약 다운로드 에피소드 조회 Single 에러 처리.
internal object SelectReserveDeleteDownloadedEpisodesErrorMapper : (Throwable) -> SingleSource<*> {
    override fun invoke(throwable: Throwable): SingleSource<*> {
        return if (throwable is EmptyResultSetException) {
            Single.error<Any>(WebtoonException(throwable))
        } else {
            Single.error<Any>(throwable)
        }
    }
}

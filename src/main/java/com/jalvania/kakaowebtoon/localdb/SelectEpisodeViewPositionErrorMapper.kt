package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single
import io.reactivex.SingleSource

// 에피소드 시청 위치 조회 Single 에러 처리.
// Room 빈 결과 예외(EmptyResultSetException)는 WebtoonException 으로 감싸서 전달.
internal object SelectEpisodeViewPositionErrorMapper : (Throwable) -> SingleSource<*> {
    override fun invoke(throwable: Throwable): SingleSource<*> {
        // Only Room's empty-result exception is wrapped in WebtoonException; every other error
        // passes through unchanged.
        return if (throwable is EmptyResultSetException) {
            Single.error<Any>(WebtoonException(throwable))
        } else {
            Single.error<Any>(throwable)
        }
    }
}

package com.jalvania.kakaowebtoon.localdb

import androidx.room.EmptyResultSetException

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single
import io.reactivex.SingleSource

// 최근 검색어 전체 조회 Single 에러 처리.
// Room 단일 결과 조회가 빈 결과일 때 예외를 발생시키는 특성 대응.
internal object SelectSearchRecentAllErrorMapper : (Throwable) -> SingleSource<*> {
    override fun invoke(throwable: Throwable): SingleSource<*> {
        // A query with no rows fails here as EmptyResultSetException; it is rewrapped, never
        // turned into an empty list.
        return if (throwable is EmptyResultSetException) {
            Single.error<Any>(WebtoonException(throwable))
        } else {
            Single.error<Any>(throwable)
        }
    }
}

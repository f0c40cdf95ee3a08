/*
 * Provides a migration call that does no work and always emits true.
 */
package com.jalvania.kakaowebtoon.localdb.daum

import io.reactivex.Single

class DaumWebtoonDB {
    companion object
    fun migrationDaumContent(): Single<Boolean> {
        return Single.just(true)
    }
}

/*
 * Koin module that provides a single shared DaumWebtoonDB instance.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.jalvania.kakaowebtoon.localdb.daum.DaumWebtoonDB
import org.koin.dsl.module

val dataBaseModule = module {
    single { DaumWebtoonDB() }
}

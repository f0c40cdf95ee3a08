/*
 * Koin module that provides one shared ContentAid instance for injection.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.crypto.ContentAid
import org.koin.dsl.module

val contentAidModule = module {
    single { ContentAid() }
}

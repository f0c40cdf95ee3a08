/*
 * Registers a Koin module that lazily builds one shared CommonPref and one shared ViewerPref, each
 * from the Context that Koin resolves.
 */
package com.obnevik.kakaowebtoon.framework.di

import android.content.Context
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import org.koin.dsl.module

val prefModule = module {
    // Because get() resolves a Context from the Koin graph, starting Koin must also supply a
    // Context, or the first lookup fails.
    single { provideCommonPref(get()) }
    single { provideViewerPref(get()) }
}

/**
 * The provider of common preference
 *
 */
private fun provideCommonPref(context: Context) = CommonPref(context)

/**
 * The provider of viewer preference
 *
 */
private fun provideViewerPref(context: Context) = ViewerPref(context)

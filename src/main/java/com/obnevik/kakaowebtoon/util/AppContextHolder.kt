package com.obnevik.kakaowebtoon.util

import android.annotation.SuppressLint
import android.content.Context

/**
 * Holds the app's context (the locale/dark-mode wrapped one once the app set it up), for code that
 * has no context of its own. Kotlin reads it as `context` or `getContext()`, Java as
 * `AppContextHolder.getContext()` or `AppContextHolder.INSTANCE.getContext()`.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {

    private lateinit var appContext: Context

    var context: Context
        @JvmName("context") get() = appContext
        @JvmName("context") set(value) {
            appContext = value
        }

    @JvmStatic
    fun getContext(): Context = appContext

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context
    }
}

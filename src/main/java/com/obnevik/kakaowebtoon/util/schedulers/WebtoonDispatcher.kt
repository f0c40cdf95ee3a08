/*
 * Hands out the coroutine dispatchers for blocking I/O, CPU-bound work and the main thread from
 * one shared instance.
 */
package com.obnevik.kakaowebtoon.util.schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine counterpart of WebtoonScheduler: io, computation (Default) and ui (Main).
 */
class WebtoonDispatcher private constructor() {

    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun computation(): CoroutineDispatcher = Dispatchers.Default

    fun ui(): CoroutineDispatcher = Dispatchers.Main

    companion object {
        /**
         * Built on the first getInstance call; the default lazy mode is synchronized, so every
         * caller gets the same instance.
         */
        private val holder by lazy { WebtoonDispatcher() }

        @JvmStatic
        fun getInstance(): WebtoonDispatcher = holder
    }
}

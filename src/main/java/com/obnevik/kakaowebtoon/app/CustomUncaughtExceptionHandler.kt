/*
 * Wraps the previous default uncaught-exception handler: exceptions whose class is named
 * CannotDeliverBroadcastException are recorded to Crashlytics and swallowed, and every other
 * exception is passed on unchanged.
 */
package com.obnevik.kakaowebtoon.app

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CustomUncaughtExceptionHandler(
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    // CannotDeliverBroadcastException은 기록만 하고 기본 핸들러로 넘기지 않음
    private fun shouldAbsorb(e: Throwable): Boolean {
        // Matching is by simple class name only, so a class with this name from any package is
        // absorbed.
        if (e::class.simpleName == "CannotDeliverBroadcastException") {
            FirebaseCrashlytics.getInstance().recordException(e)
            return true
        }
        return false
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (shouldAbsorb(exception)) {
            return
        }

        uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}

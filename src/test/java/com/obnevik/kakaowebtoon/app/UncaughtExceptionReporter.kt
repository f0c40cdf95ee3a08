package com.obnevik.kakaowebtoon.app

import org.junit.runner.notification.RunListener

/**
 * Gives the test JVM the default uncaught-exception handler that an Android process always has, before any
 * test starts Firebase. Crashlytics wraps the default handler that it finds and, finding none, ends the
 * process (System.exit(1)): a background job that outlives its test (the sign-in's coroutine reading Koin
 * after the test has stopped it) then ended the whole run without a word. Such an exception is printed with
 * its thread instead, as the JVM prints one. Surefire adds this listener (the pom's `listener` property).
 */
class UncaughtExceptionReporter : RunListener() {
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                e.printStackTrace()
            }
        }
    }
}

/*
 * Records any throwable it receives as a non-fatal Firebase Crashlytics exception, without logging
 * it.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object SavePositionErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

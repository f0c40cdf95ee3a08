/*
 * Passes any throwable to Firebase Crashlytics, which records it as a non-fatal exception.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object PurchaseCompleteErrorLogger {
    operator fun invoke(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

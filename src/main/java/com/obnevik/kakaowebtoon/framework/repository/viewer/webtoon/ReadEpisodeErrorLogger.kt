/*
 * Reports each throwable it is invoked with to Firebase Crashlytics as a recorded non-fatal
 * exception.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object ReadEpisodeErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}

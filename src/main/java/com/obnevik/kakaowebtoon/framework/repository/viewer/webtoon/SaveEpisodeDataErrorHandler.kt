/*
 * Reports a failure by logging it through Logger and then recording it as a non-fatal exception in
 * Firebase Crashlytics.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.log.Logger

internal object SaveEpisodeDataErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.error(null, t = e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

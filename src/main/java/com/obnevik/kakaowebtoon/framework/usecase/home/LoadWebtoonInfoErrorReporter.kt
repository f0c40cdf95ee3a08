/*
 * Records each Throwable it receives as a non-fatal Crashlytics exception; the webtoon info error
 * handler passes it to doOnError.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object LoadWebtoonInfoErrorReporter : (Throwable) -> Unit
{
    override operator fun invoke(throwable: Throwable)
    {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}

package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * 삭제 플래그 갱신 중 발생한 예외를 Crashlytics에 기록한다.
 */
internal object PurchaseCompleteRecordException {

    operator fun invoke(e: Throwable) {
        // Only records the exception; it does not recover from or change the error.
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

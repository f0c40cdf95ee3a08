/*
 * Connects ApiHelper's error and retry subjects to the UI: onCreate shows a popup for each emitted
 * error, onDestroy drops that subscription so onCreate can subscribe again, and retryApi notifies
 * the retry subject before forwarding the choice.
 */
package com.obnevik.kakaowebtoon.framework.event

import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.util.addTo

import io.reactivex.disposables.CompositeDisposable

object ApiHelperBridge {
    private val disposable = CompositeDisposable()

    fun onCreate() {
        ApiHelper.provideErrorSubject()
            .subscribe {
                ErrorUtils.showErrorPopup(it as? Throwable)
            }
            .addTo(disposable)
    }

    fun onDestroy() {
        disposable.clear()
    }

    fun retryApi(isRetry : Boolean) {
        if(isRetry) {
            ApiHelper.provideRetrySubject().onNext(Unit)
        }
        ApiHelper.retryApi(isRetry)
    }
}

/*
 * Connects ApiHelper's error stream to popups: onCreate subscribes and shows a popup for each
 * error, and onDestroy drops that subscription. Retry subject requests are passed straight through
 * to ApiHelper.
 */
package com.obnevik.kakaowebtoon.framework.event

import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.util.addTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

object RxBridge {

    private val disposable = CompositeDisposable()
    fun provideRetrySubject() : PublishSubject<Unit>{
        return ApiHelper.provideRetrySubject()
    }

    fun onCreate() {
        ApiHelper.provideErrorSubject()
            .subscribe { ErrorUtils.showErrorPopup(it) }
            .addTo(disposable)
    }

    /**
     * clear disposes the subscription but leaves the composite usable, so onCreate can subscribe
     * again.
     */
    fun onDestroy() {
        disposable.clear()
    }
}

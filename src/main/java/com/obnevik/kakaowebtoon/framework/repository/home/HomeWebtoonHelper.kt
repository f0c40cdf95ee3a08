/*
 * Starts a single preload of a webtoon's info through the repository and reports the result or the
 * error to a callback on the computation scheduler.
 */
package com.obnevik.kakaowebtoon.framework.repository.home

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

object HomeWebtoonHelper {

    private val disposable = CompositeDisposable()

    fun preLoadHomeWebtoon(contentId: String, callback: (HomeWebtoonViewData.WebtoonInfo?, Throwable?) -> Unit): Disposable {
        // Disposes any earlier preload first, so only the latest request delivers to its callback.
        disposable.clear()

        return KoinHelper.getObj(HomeWebtoonRepository::class.java).preloadWebtoonInfo(contentId, false)
                .observeOn(WebtoonScheduler.getInstance().computation())
                .subscribe(Consumer {
                    // Exactly one callback argument is non-null: the info on success, the error on
                    // failure.
                    callback(it, null)
                }, Consumer {
                    callback(null, it)
                }).addTo(disposable)

    }

}

/*
 * Turns intents from sendIntent into a LiveData view state. Intents go into a publish subject, are
 * buffered as a Flowable and moved to the computation scheduler. Each is then expanded through the
 * subclass's processUseCase, repeats are filtered out, and the result is wrapped by
 * toKeepValueLiveData. Disposables added through addToDisposable are cleared in onCleared, which
 * clearViewState also calls.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

abstract class BaseViewModel : ViewModel() {
    @VisibleForTesting
    var forTest: Boolean = false

    private val intentsSubject: PublishSubject<ViewIntent> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    val viewState: LiveData<ViewState>

    init {
        val scheduler = WebtoonScheduler.getInstance().computation()
        // BUFFER keeps every intent when the scheduler falls behind, so no intent is dropped on
        // the way to processUseCase.
        val s = intentsSubject.toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(scheduler)

        viewState = s
                .compose<ViewState> { upstream -> upstream.flatMap { intent -> processUseCase(intent) as Flowable<ViewState> } }
                .distinctUntilChanged()
                // The live data subscribes at once and never cancels, so the view model's clear
                // (not clearViewState) ends the use cases still running.
                .doOnSubscribe { subscription -> addCloseable { subscription.cancel() } }
                .toKeepValueLiveData()
    }

    protected abstract fun processUseCase(intent : ViewIntent) : Flowable<*>

    fun sendIntent(intent : ViewIntent){
        intentsSubject.onNext(intent)
    }

    /**
     * Adds the Disposable to [CompositeDisposable]
     * to be disposed when [ViewModel.onCleared] runs.
     */
    fun addToDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clearViewState(){
        onCleared()
    }

    override fun onCleared() {
        if(Logger.LOG_ENABLE_MVI) Logger.info(Logger.Tag.MVI, "onCleared()")
        // clear rather than dispose keeps the container usable, so disposables added after
        // clearViewState are still tracked and cleared next time.
        disposables.clear()
        super.onCleared()
    }
}

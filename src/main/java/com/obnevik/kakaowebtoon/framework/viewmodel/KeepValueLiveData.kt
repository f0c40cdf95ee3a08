/*
 * Exposes a Reactive Streams publisher as LiveData that queues every emitted value and hands each
 * to observers once, in order, only while observers are active. Values arrive through onNext and
 * postValue into a queue, and LiveData's main-thread setValue callback then drains that queue via
 * ensureSetValue. Each observer is wrapped so that, once the queue is empty, the latest value is
 * not delivered again to observers that attach or become active later. onActive also posts a
 * drain, so values queued while inactive reach observers when they return.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

object KeepValueLiveData {
    @VisibleForTesting
    var isInTestMode = false

    /**
     * Implemented PublisherLiveData that calls setValue when onActive event is called.
     */
    fun <T : Any> fromPublisher(publisher: Publisher<T>): LiveData<T> {
        return PublisherLiveData(publisher)
    }

    private class PublisherLiveData<T: Any>(private val mPublisher: Publisher<T>) : LiveData<T>() {
        private var DEBUG = false

        private val isRestoredLatestValue = AtomicBoolean(false)
        /**
         * Maps each caller's observer to its wrapper so removeObserver can find the wrapper that
         * was registered with LiveData.
         */
        private val wrappers = HashMap<Observer<in T>, Observer<T>>()
        private val queuedValues: Queue<T?> = ConcurrentLinkedQueue()
        private val subscriber = LiveDataSubscriber()

        init {
            if (!isInTestMode) {
                mPublisher.subscribe(subscriber)
            }
        }

        /**
         * Holds the one accepted subscription in itself. compareAndSet keeps the first, and any
         * later onSubscribe, such as a repeat subscribe from onActive in test mode, is cancelled.
         */
        inner class LiveDataSubscriber : AtomicReference<Subscription?>(),
            Subscriber<T> {
            override fun onSubscribe(s: Subscription) {
                if (this.compareAndSet(null, s)) {
                    if (DEBUG) Log.e(TAG, "onSubscribe request")
                    s.request(Long.MAX_VALUE)
                } else {
                    if (DEBUG) Log.e(TAG, "onSubscribe cancel")
                    s.cancel()
                }
            }

            override fun onComplete() {
                if (DEBUG) Log.e(TAG, "onComplete")
            }

            override fun onError(ex: Throwable) {
                if (DEBUG) Log.e(TAG, "onError", ex)
                throw RuntimeException(
                    "LiveData does not handle errors. Errors from publishers should be " +
                            "handled upstream and propagated as state",
                    ex
                )
            }

            override fun onNext(t: T) {
                if (DEBUG) Log.e(TAG, "onNext postValue : $t")
                postValue(t)
            }

            fun cancelSubscription() {
                if (DEBUG) Log.e(TAG, "cancelSubscription")
                val subscription = get()
                subscription?.cancel()
            }
        }

        private fun ensureSetValue() {
            // Stops when no observer is active, leaving the rest queued for the drain posted by
            // onActive.
            while (!queuedValues.isEmpty() && hasActiveObservers()) {
                val nextValue: T? = queuedValues.poll()
                if (DEBUG) Log.e(TAG, "setValue nextValue : $nextValue")
                if (nextValue != null) {
                    isRestoredLatestValue.set(false)
                    super.setValue(nextValue)

                    // The flag is set only after every active observer has received the value
                    // and the queue is empty, so a queued value is never suppressed.
                    if (queuedValues.size == 0) {
                        isRestoredLatestValue.set(true)
                    }
                } else {
                    if (DEBUG) throw WebtoonException("setValue is null")
                }
            }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val wrapper = object : Observer<T> {
                override fun onChanged(o: T) {
                    if (DEBUG) Log.e(TAG, "onChanged $o")
                    // Once the flag is set, a redelivery of the latest value, as LiveData does for
                    // a newly active observer, is dropped here.
                    if (!isRestoredLatestValue.get()) {
                        observer.onChanged(o)
                    }
                }
            }
            wrappers[observer] = wrapper
            super.observe(owner, wrapper)
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper = wrappers.remove(observer)
            if (wrapper != null) {
                super.removeObserver(wrapper)
            } else {
                // Reached when LiveData itself removes a wrapper, for instance when its owner is
                // destroyed; the map entry holding that wrapper is dropped too.
                wrappers.values.removeAll { it === observer }
                super.removeObserver(observer)
            }
        }

        override fun onActive() {
            if (DEBUG) Log.e(TAG, "onActive")
            super.onActive()
            if (isInTestMode) {
                mPublisher.subscribe(subscriber)
            }

            if (!queuedValues.isEmpty()) {
                Handler(Looper.getMainLooper()).post {
                    ensureSetValue()
                }
            }
        }

        override fun onInactive() {
            if (DEBUG) Log.e(TAG, "onInactive")
            super.onInactive()
        }

        override fun postValue(value: T?) {
            if (DEBUG) Log.e(TAG, "postValue : $value")
            if (value != null) {
                queuedValues.offer(value)
                // Several posts made before the main thread runs collapse into one setValue call,
                // but that call drains the whole queue, so no queued value is lost. Null values
                // are dropped, or throw when DEBUG is on.
                super.postValue(value)
            } else {
                if (DEBUG) throw WebtoonException("postValue is null")
            }
        }

        override fun setValue(value: T) {
            if (DEBUG) Log.e(TAG, "setValue  $value")
            // The argument is ignored; values always come from the queue, so a direct setValue
            // only flushes what is already queued.
            ensureSetValue()
        }

        companion object {
            private const val TAG = "KeepValueLiveData"
        }
    }
}

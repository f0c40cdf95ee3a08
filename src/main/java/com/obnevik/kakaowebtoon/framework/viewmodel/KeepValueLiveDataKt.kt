/*
 * Wraps any publisher in KeepValueLiveData's queued LiveData form.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel

import androidx.lifecycle.LiveData

import org.reactivestreams.Publisher

fun <T: Any> Publisher<T>.toKeepValueLiveData(): LiveData<T> {
    return KeepValueLiveData.fromPublisher(this)
}

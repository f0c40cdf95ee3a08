/*
 * Ignores the incoming Flowable and returns ApiHelper's retry subject as a LATEST-backpressure
 * Flowable delivered on the IO scheduler.
 */
package com.obnevik.kakaowebtoon.serverapi

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

private object RetrySubjectFlowMapper : ((Flowable<*>) -> Publisher<*>) {
    override fun invoke(it: Flowable<*>): Publisher<*> =
        ApiHelper.provideRetrySubject().toFlowable(BackpressureStrategy.LATEST).observeOn(
            Schedulers.io())
}

/*
 * Wraps suspend blocks as a Flow or an RxJava Single, and moves suspend work onto the computation,
 * io or ui dispatcher from WebtoonDispatcher.
 */
@file:JvmName("CoroutineExtKt")

package com.obnevik.kakaowebtoon.util

import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

// suspendToFlow
fun <T> suspendToFlow(block: suspend CoroutineScope.() -> T) : Flow<T> {
    // The flow is cold, so the block runs again on each collection and emits one value;
    // coroutineScope holds the emit until any children the block launches finish.
    return flow { emit(coroutineScope(block)) }
}

/**
 * T is bounded by Any because a Single cannot carry null.
 */
fun <T : Any> suspendToSingle(block: suspend CoroutineScope.() -> T) : Single<T> {
    // The block itself runs on the computation dispatcher; subscribeOn only sets the scheduler
    // used when subscribing.
    return rxSingle(WebtoonDispatcher.getInstance().computation()) { block() }.subscribeOn(
        WebtoonScheduler.getInstance().computation())
}

// withContext
suspend fun <T> withContextComputation(function: suspend CoroutineScope.() -> T) : T {
    return withContext(WebtoonDispatcher.getInstance().computation(), function)
}

suspend fun <T> withContextIo(function: suspend CoroutineScope.() -> T) : T {
    return withContext(WebtoonDispatcher.getInstance().io(), function)
}

suspend fun <T> withContextUi(function: suspend CoroutineScope.() -> T) : T {
    return withContext(WebtoonDispatcher.getInstance().ui(), function)
}

package com.obnevik.kakaowebtoon.framework.base

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Provide base Coroutine scope.
 */
interface BaseCoroutineScope : CoroutineScope {
    /**
     * Scheduler function to execute the coroutine.
     *
     * @param context The execution context. Defaults to this scope's [coroutineContext].
     * @param block The contents of the coroutine. It must be implemented in the CoroutineScope receiver.
     */
    fun launchWithLifeCycle(
        context: CoroutineContext = coroutineContext,
        block: suspend CoroutineScope.() -> Unit
    )

    /**
     * A function to release scheduled coroutines at an appropriate point in the screen lifecycle.
     */
    fun releaseCoroutine()

    /**
     * Jobs requested through this scope through services such as [launchWithLifeCycle].
     */
    val job: Job

    /**
     * The actual class that implements this interface must be newly defined as a `coroutineContext`.
     */
    override val coroutineContext: CoroutineContext
}

/*
 * Two Lifecycle extensions start coroutines in the lifecycle's coroutineScope and do nothing when
 * the receiver is null.
 */
package com.obnevik.kakaowebtoon.app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import com.obnevik.kakaowebtoon.util.withContextIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 在UI生命周期域内触发协程（IO线程执行block），Lifecycle状态默认RESUMED
 */
fun Lifecycle?.repeatOnSupervisorScope(
        lifecycleState: Lifecycle.State = Lifecycle.State.RESUMED,
        block: () -> Unit,
): Job? {
    this ?: return null
    return coroutineScope.launch(SupervisorJob()) {
        // The IO block reruns each time the lifecycle re-enters lifecycleState, and it is
        // cancelled whenever the state drops below it.
        repeatOnLifecycle(lifecycleState) {
            withContextIo { block() }
        }
    }
}

fun Lifecycle?.withResumedCoroutine(block: suspend () -> Unit) {
    this ?: return
    // withResumed's lambda cannot suspend, so block is launched as a child of this coroutine and
    // keeps running after RESUMED ends.
    coroutineScope.launch {
        // 进入RESUMED后在当前协程域内启动block
        withResumed { launch { block() } }
    }
}

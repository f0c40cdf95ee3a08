package com.obnevik.kakaowebtoon.app.main.schedule

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainScheduleFragment {
    // Waits until the lifecycle is at least RESUMED, then launches the block in this scope
    private suspend fun CoroutineScope.withResumedCoroutine(
        lifecycle: Lifecycle,
        block: suspend CoroutineScope.() -> Unit
    ) {
        lifecycle.withResumed {
            // withResumed takes only a non-suspending block, so the suspend block is launched in
            // the outer scope. Leaving RESUMED later does not cancel it.
            launch(block = block)
        }
    }
}

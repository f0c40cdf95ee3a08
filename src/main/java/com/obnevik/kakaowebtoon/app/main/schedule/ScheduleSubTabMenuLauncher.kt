/*
 * Starts a coroutine in the given scope that refreshes the sub-tab menu, and returns without
 * waiting for it.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScheduleSubTabMenuLauncher(
    private val scope: CoroutineScope,
    private val fragment: MainScheduleFragment
) : () -> Unit {
    override fun invoke() {
        scope.launch { ScheduleSubTabMenuLaunchedUpdater(fragment).run() }
    }
}

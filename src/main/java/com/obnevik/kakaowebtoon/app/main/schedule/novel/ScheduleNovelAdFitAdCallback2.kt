/*
 * A singleton no-argument function whose invoke has no effect.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

internal object ScheduleNovelAdFitAdCallback2 : () -> Unit {

    override fun invoke() {
        // Intentionally does nothing.
    }
}

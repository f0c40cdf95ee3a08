/*
 * A singleton no-argument function whose invoke returns Unit and does nothing.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

internal object ScheduleNovelAdFitAdCallback5 : () -> Unit {

    override fun invoke() {
        // Intentionally does nothing.
    }
}

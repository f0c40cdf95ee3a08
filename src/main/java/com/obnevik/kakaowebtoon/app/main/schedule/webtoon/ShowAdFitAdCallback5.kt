/*
 * A shared singleton function object that does nothing when invoked.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

internal object ShowAdFitAdCallback5 : () -> Unit {
    override fun invoke() {
        //empty
    }

}

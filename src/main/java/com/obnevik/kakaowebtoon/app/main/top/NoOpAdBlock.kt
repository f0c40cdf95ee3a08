/*
 * Singleton zero-argument function object; calling it does nothing and returns Unit.
 */
package com.obnevik.kakaowebtoon.app.main.top

internal object NoOpAdBlock : kotlin.Function0<kotlin.Unit> {

    override fun invoke() {
    }
}

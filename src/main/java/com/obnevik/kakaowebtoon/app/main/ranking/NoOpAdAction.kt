/*
 * Shared callback that does nothing, for any place needing a () -> Unit action.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

internal object NoOpAdAction : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Tests whether a position is the first one, index zero.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

internal object IsFirstPositionPredicate : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        return position == 0
    }
}

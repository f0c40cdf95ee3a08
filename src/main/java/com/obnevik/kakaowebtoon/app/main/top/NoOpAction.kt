/*
 * A shared callback that does nothing when it is called.
 */
package com.obnevik.kakaowebtoon.app.main.top

internal object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}

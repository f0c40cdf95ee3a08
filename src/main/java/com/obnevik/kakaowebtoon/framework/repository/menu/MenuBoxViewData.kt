/*
 * Menu row with a string resource, optional subtext and click action, listed under a key that
 * joins its id and resource id.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import androidx.annotation.StringRes

data class MenuBoxViewData(
  val id: Long,
  @StringRes val textResId: Int,
  val subText: String? = null,
  val action: () -> Unit) : MenuViewData(null) {
  override val dataSourceKey: String get() {
    return id.toString() + textResId.toString()
  }
}

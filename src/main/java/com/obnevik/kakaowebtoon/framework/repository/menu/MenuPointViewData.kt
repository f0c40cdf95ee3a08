/*
 * Point balance, auto-pay state, benefit ratio and event amount for the menu, under one fixed list
 * key.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuPointViewData(
  val point: Long = 0,
  val isAutoPayInUse: Boolean = false,
  val autoPayBenefitRatio: Int = 0,
  val eventAmount: Long = 0
) : MenuViewData(null) {
  override val dataSourceKey: String get() {
    return "menu.point"
  }
}

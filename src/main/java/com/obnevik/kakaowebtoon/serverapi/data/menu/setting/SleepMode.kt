/*
 * Sleep-mode window as from/to Long values plus an enabled flag, defaulting to zero and off.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu.setting

data class SleepMode(
    val from: Long = 0,
    val to: Long = 0,
    val enabled: Boolean = false,
)

/*
 * Holds a promotion's title, subtitle and two video strings; every field may be null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class PromotionInfo(
    val title: String?,
    val subtitle: String?,
    val verticalVideo: String?,
    val horizontalVideo: String?
)

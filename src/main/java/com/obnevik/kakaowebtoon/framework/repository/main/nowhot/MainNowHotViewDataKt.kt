/*
 * Adds extension properties that read contentId and linkUrl from the three now-hot subtypes that
 * carry them, and fall back to 0 or an empty string for any other subtype.
 */
@file:JvmName("MainNowHotViewDataKt")

package com.obnevik.kakaowebtoon.framework.repository.main.nowhot

val MainNowHotViewData.safeContentId: Long
    get() = when(this) {
        is MainNowHotViewData.NowHotWide -> contentId
        is MainNowHotViewData.NowHotNormal -> contentId
        is MainNowHotViewData.NowHotNormalForTablet -> contentId
        else -> 0L
    }

/**
 * The trailing elvis also turns a null linkUrl into an empty string.
 */
val MainNowHotViewData.safeLinkUrl: String
    get() = when(this) {
        is MainNowHotViewData.NowHotWide -> linkUrl
        is MainNowHotViewData.NowHotNormal -> linkUrl
        is MainNowHotViewData.NowHotNormalForTablet -> linkUrl
        else -> ""
    } ?: ""

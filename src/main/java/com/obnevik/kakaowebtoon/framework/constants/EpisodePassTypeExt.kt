@file:JvmName("EpisodePassTypeExt")

package com.obnevik.kakaowebtoon.framework.constants

/**
 * Extension form of EpisodePassTypeKt.toPassType for Kotlin callers.
 */
fun String?.toPassType(): EpisodePassType = EpisodePassTypeKt.toPassType(this)

package com.obnevik.kakaowebtoon.env.util

import android.content.Context
import java.util.Date

// The receiver forms that callers use beside the plain functions of PrintExt.kt. They live in their
// own file because a receiver form and a plain form of one name would share one JVM signature.

fun String?.toDateFormat(): String = toDateFormat(this)

fun Date?.toDateFormat(): String = toDateFormat(this)

fun String?.toNormalFormat(): String = toNormalFormat(this)

fun String?.toShortFormat(): String = toShortFormat(this)

fun String?.toShortTimeFormat(): String = toShortTimeFormat(this)

fun String?.toLongDateFormat(): String = toLongDateFormat(this)

fun String?.toMilliseconds(): Long = toMilliseconds(this)

fun String?.toMixedFormat(context: Context): String = toMixedFormat(this, context)

fun Long.toFileSizeUntilPoint1(): String = toFileSizeUntilPoint1(this)

fun String?.toRemainTimeForEpisode(context: Context, serverResponseDateTime: String?) =
    toRemainTimeForEpisode(this, context, serverResponseDateTime)

package com.obnevik.kakaowebtoon.util

// The receiver form that callers use beside the plain image2xTo1x of WebtoonFunction.kt, in a file of
// its own because both forms would share one JVM signature.
fun String?.image2xTo1x(): String? = image2xTo1x(this)

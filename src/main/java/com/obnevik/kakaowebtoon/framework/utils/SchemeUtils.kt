package com.obnevik.kakaowebtoon.framework.utils

object SchemeUtils {

    fun makeScheme(scheme: String?): String? {
        return if (scheme.isNullOrEmpty()) {
            null
        } else {
            if (scheme.startsWith("kakaowebtoon://")) {
                scheme
            } else if (scheme.startsWith("/")) {
                "kakaowebtoon://" + scheme.substring(1)
            } else {
                "kakaowebtoon://" + scheme
            }
        }
    }
}

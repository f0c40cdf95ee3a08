/*
 * Carries a message and its cause; errorCode stays 0 and errorType empty.
 */
package com.obnevik.kakaowebtoon.util.exception

class AppDBException(message: String, t: Throwable): WebtoonException(message, t)

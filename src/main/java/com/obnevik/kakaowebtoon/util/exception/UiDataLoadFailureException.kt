/*
 * A message-only WebtoonException whose errorCode stays 0 and errorType stays empty.
 */
package com.obnevik.kakaowebtoon.util.exception

class UiDataLoadFailureException(message: String): WebtoonException(message)

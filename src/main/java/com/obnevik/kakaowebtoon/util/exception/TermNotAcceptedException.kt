package com.obnevik.kakaowebtoon.util.exception

import java.net.HttpURLConnection

/**
 * The server answered 403 Forbidden: the user has not accepted the terms.
 */
class TermNotAcceptedException(message: String? = "term not accepted") : WebtoonException(HttpURLConnection.HTTP_FORBIDDEN, "Forbidden", message)

package com.obnevik.kakaowebtoon.util.exception

import java.net.HttpURLConnection

/**
 * The server answered 404 with the error type NOT_FOUND.
 */
class NotFoundApiException(message: String? = "api not found") : WebtoonException(HttpURLConnection.HTTP_NOT_FOUND, "NOT_FOUND", message)

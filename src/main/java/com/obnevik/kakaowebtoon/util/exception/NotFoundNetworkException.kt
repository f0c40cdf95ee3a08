package com.obnevik.kakaowebtoon.util.exception

/**
 * No network is connected (NetworkManager.checkConnect).
 */
class NotFoundNetworkException(message: String? = "network not found") : WebtoonException(message)

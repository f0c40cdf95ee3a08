package com.obnevik.kakaowebtoon.util.exception

/**
 * No network is connected and the device is in airplane mode (NetworkManager.checkConnect).
 */
class AirPlaneModeNetworkException(message: String? = "airplane mode") : WebtoonException(message)

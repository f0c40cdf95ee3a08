/*
 * Forwards code, type and message to WebtoonException; no cause is attached.
 */
package com.obnevik.kakaowebtoon.util.exception

class BillingApiException(errorCode: Int, errorType: String, message: String?): WebtoonException(errorCode, errorType, message)

package com.obnevik.kakaowebtoon.framework.constants

/**
 * The kinds of error popup that the error events ask for.
 */
enum class ErrorType {
    NOT_FOUND_NETWORK,
    AIRPLANE_MODE,
    SERVER_ERROR,
    NOT_FOUND_API,
    TERM_NOT_ACCEPTED,
    USER_LOG_OUT,
    USER_NEED_LOGIN,
    OTHER_DEVICE_LOGIN,
    OTHER_REGION_USER,
    BILLING_API_ERROR
}

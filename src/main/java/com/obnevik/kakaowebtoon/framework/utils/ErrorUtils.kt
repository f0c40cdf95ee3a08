/*
 * Maps failures to error-popup events posted on the RxBus and normalizes error type strings by
 * response code. Not-found-network and airplane-mode exceptions get their own popup types, and
 * unauthorized exceptions are split by their errorType string. Any other throwable is reported as
 * a server error.
 */
package com.obnevik.kakaowebtoon.framework.utils

import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.util.exception.AirPlaneModeNetworkException
import com.obnevik.kakaowebtoon.util.exception.NotFoundNetworkException
import com.obnevik.kakaowebtoon.util.exception.UnauthorizedException

object ErrorUtils {

    fun showErrorPopup(throwable: Throwable) {
        when (throwable) {
            is NotFoundNetworkException -> {
                RxBus.post(RxEvent.ErrorPopupEvent(ErrorType.NOT_FOUND_NETWORK))
            }
            is AirPlaneModeNetworkException -> {
                RxBus.post(RxEvent.ErrorPopupEvent(ErrorType.AIRPLANE_MODE))
            }
            is UnauthorizedException -> {
                // errorType is compared with the names of LoginManager status codes. An empty
                // access token asks the user to log in, an evicted token reports a login on
                // another device, and any other value reports a logout.
                if (throwable.errorType == LoginManager.StatusCode.EMPTY_ACCESS_TOKEN.name) {
                    RxBus.post(RxEvent.ErrorPopupEvent(ErrorType.USER_NEED_LOGIN))
                } else if (throwable.errorType == LoginManager.StatusCode.ACCESS_TOKEN_EVICTED.name) {
                    RxBus.post(RxEvent.ErrorPopupEvent(ErrorType.OTHER_DEVICE_LOGIN))
                } else {
                    RxBus.post(RxEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT))
                }
            }
            else -> {
                RxBus.post(RxEvent.ErrorPopupEvent(ErrorType.SERVER_ERROR))
            }
        }
    }

    /**
     * For code 401 the type is dropped as null. Any other code, including null, returns typeStr
     * with null turned into "". For example, filterType(500, null) gives "" and filterType(401,
     * "X") gives null.
     */
    fun filterType(code: Int?, typeStr: String?): String? {
        return when (code) {
            401 -> {
                null
            }
            else -> {
                typeStr ?: ""
            }
        }
    }
}

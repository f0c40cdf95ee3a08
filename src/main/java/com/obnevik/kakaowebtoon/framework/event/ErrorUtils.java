/*
 * Turns error data into user-facing popups by posting events on the shared EventBus instead of
 * showing dialogs directly. filterType normalises an error type string, treating an HTTP 401 code
 * specially. showErrorPopup matches a throwable against known exception types in a fixed order and
 * posts exactly one popup event per call. Subscribers of the event bus decide how each popup is
 * rendered.
 */
package com.obnevik.kakaowebtoon.framework.event;

import com.obnevik.kakaowebtoon.framework.constants.ErrorType;
import com.obnevik.kakaowebtoon.util.exception.AirPlaneModeNetworkException;
import com.obnevik.kakaowebtoon.util.exception.BillingApiException;
import com.obnevik.kakaowebtoon.util.exception.MaintenanceException;
import com.obnevik.kakaowebtoon.util.exception.NotFoundApiException;
import com.obnevik.kakaowebtoon.util.exception.NotFoundNetworkException;
import com.obnevik.kakaowebtoon.util.exception.TermNotAcceptedException;
import com.obnevik.kakaowebtoon.util.exception.UnauthorizedException;

import org.jetbrains.annotations.NotNull;

public final class ErrorUtils {

    @NotNull
    public static final ErrorUtils INSTANCE = new ErrorUtils();

    private ErrorUtils() {
    }

    /**
     * Returns null only when code is exactly 401; otherwise it returns type, or an empty string
     * when type is null. For example, (401, "X") gives null, (500, null) gives "" and (null, "A")
     * gives "A".
     */
    public static String filterType(Integer code, String type) {
        if (code == null || code.intValue() != 401) {
            if (type == null) {
                type = "";
            }
            return type;
        }
        return null;
    }

    /**
     * The first matching instanceof check wins, so the order of checks matters if one exception
     * type extends another. A null throwable matches none of them and ends in the final
     * SERVER_ERROR post. Every ErrorPopupEvent carries 0 as its second value except the billing
     * one.
     */
    public static void showErrorPopup(Throwable th) {
        if (th instanceof NotFoundNetworkException) {
            EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.NOT_FOUND_NETWORK, 0));
            return;
        }
        if (th instanceof AirPlaneModeNetworkException) {
            EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.AIRPLANE_MODE, 0));
            return;
        }
        // The token error string picks the popup. Most token failures log the user out, while an
        // empty token asks for login and an evicted token reports a login on another device. A
        // null error type makes the string switch throw NullPointerException.
        if (th instanceof UnauthorizedException) {
            String errorType = ((UnauthorizedException) th).getErrorType();
            switch (errorType) {
                case "ACCESS_TOKEN_SECURITY_FAKED":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                case "ACCESS_TOKEN_LOGOUT":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                case "ACCESS_TOKEN_UNREGISTERED":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                case "ACCESS_TOKEN_BLOCKED":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                case "ACCESS_TOKEN_INVALID_PHONE_NUMBER":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                case "ACCESS_TOKEN_NONCE_EXPIRED":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                case "INVALID_ACCESS_TOKEN":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                case "EMPTY_ACCESS_TOKEN":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_NEED_LOGIN, 0));
                    return;
                case "ACCESS_TOKEN_EVICTED":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.OTHER_DEVICE_LOGIN, 0));
                    return;
                case "ACCESS_TOKEN_EXPIRED":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                case "ACCESS_TOKEN_REVOKED":
                    EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.USER_LOG_OUT, 0));
                    return;
                default:
                    break;
            }
            // Reached only for unrecognised token error strings, which fall back to a generic
            // server error popup.
            EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.SERVER_ERROR, 0));
            return;
        }
        if (th instanceof MaintenanceException) {
            // Maintenance uses its own event type and passes the exception itself, so subscribers
            // can read its details.
            EventBus.INSTANCE.post(new KWEvent.MaintenancePopupEvent((MaintenanceException) th));
            return;
        }
        if (th instanceof NotFoundApiException) {
            EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.NOT_FOUND_API, 0));
            return;
        }
        if (th instanceof TermNotAcceptedException) {
            EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.TERM_NOT_ACCEPTED, 0));
        } else if (th instanceof BillingApiException) {
            // Only billing errors forward a code taken from the exception.
            EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.BILLING_API_ERROR, ((BillingApiException) th).getErrorCode()));
        } else {
            // Fallback for any other throwable, including null.
            EventBus.INSTANCE.post(new KWEvent.ErrorPopupEvent(ErrorType.SERVER_ERROR, 0));
        }
    }
}
